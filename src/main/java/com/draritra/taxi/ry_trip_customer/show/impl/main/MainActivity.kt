/*
 * Hosts the main screen through a MainView and adds two behaviors on top of the base activity.
 * Back must be pressed twice within two seconds to leave. Permission results are passed to the
 * view and to PermissionGen, which calls the annotated success and failure methods for request
 * code 1. Both of those hand the result to the view's presenter as PermissionActions.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import app.presenter.contract.PermissionActions
import com.draritra.taxi.ry_trip_customer.databinding.RyMainActivityMainBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.main.mvp.view.MainView
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils
import com.briroria.ruyueuser.R
import com.gyf.immersionbar.ImmersionBar
import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class MainActivity : RyBaseActivity() {

    private lateinit var binding: RyMainActivityMainBinding
    private lateinit var mView: MainView
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
     * hint.
     */
    private var lastBackPressedTime: Long = 0

    override fun initPresenter() {
        presenterDispatcher.addPresenter(mView)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyMainActivityMainBinding.inflate(layoutInflater)
        // mView is built before super.onCreate, so it is already set if initPresenter runs during
        // the base setup.
        mView = MainView(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    // Back must be pressed twice within two seconds to leave
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time t shows the hint and records t. A second press at t+1500
            // gives 1500 ≤ 2000 and calls finish2. One at t+2500 shows the hint again and resets
            // the timer.
            if (System.currentTimeMillis() - lastBackPressedTime > 2000) {
                ToastUtils.toast(getString(R.string.ry_exit_hint))
                lastBackPressedTime = System.currentTimeMillis()
            } else {
                finish2()
            }
            // Back is consumed in both branches; other keys fall through to the base handling.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mView.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionGen.onRequestPermissionsResult(activityContext as Activity, requestCode, permissions, grantResults)
    }

    @PermissionSuccess(requestCode = 1)
    fun onPermissionSuccess() {
        (mView.presenter as PermissionActions).onPermissionGranted()
    }

    @PermissionFail(requestCode = 1)
    fun onPermissionFail() {
        (mView.presenter as PermissionActions).onPermissionFailed()
    }
}
