/*
 * Hosts the driver-card certification form and feeds its view object every lifecycle event that
 * view's photo helper and permission flow need. onCreate builds the binding and the
 * DriverCardCertificationView before super.onCreate, so initPresenter can register that same
 * instance. Activity results, saved state and the create bundle are forwarded to the object from
 * getTakePhoto(). Permission results go both to the view and to PermissionGen, which calls back
 * into the request-code 9999 handlers here.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityDriverCardCertificationBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.mvp.contract.PermissionView
import app.user.auth.view.DriverCardCertificationView
import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

/**
 * 功 能：驾驶证认证信息填写界面
 */
class DriverCardCertificationActivity : RyBaseActivity() {
    lateinit var binding: RyUserActivityDriverCardCertificationBinding
    /**
     * One instance shared by initPresenter, the photo-helper forwarding and both permission
     * handlers; it must be assigned in onCreate before any of them run.
     */
    lateinit var mDriverCardCertificationView: DriverCardCertificationView

    override fun initPresenter() {
        presenterDispatcher.addPresenter(mDriverCardCertificationView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The photo helper sees the result before the base class does.
        mDriverCardCertificationView.getTakePhoto().onActivityResult(requestCode, resultCode, intent)
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Called by PermissionGen when request 9999 is denied; the view's presenter must implement
     * PermissionView or the cast throws ClassCastException.
     */
    @PermissionFail(requestCode = 9999)
    fun onCameraPermissionFail() {
        (mDriverCardCertificationView.presenter as PermissionView).showPermissionDenied()
    }

    /**
     * PermissionGen's success path for request 9999, with the same PermissionView cast rule as the
     * failure handler.
     */
    @PermissionSuccess(requestCode = 9999)
    fun onCameraPermissionSuccess() {
        (mDriverCardCertificationView.presenter as PermissionView).onPermissionGranted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyUserActivityDriverCardCertificationBinding.inflate(layoutInflater)
        mDriverCardCertificationView = DriverCardCertificationView(this, binding)
        // The helper gets the saved bundle before super.onCreate, so its state is back in place
        // when the presenter is registered.
        mDriverCardCertificationView.getTakePhoto().onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mDriverCardCertificationView.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionGen picks the @PermissionSuccess or @PermissionFail method whose request code
        // matches, here 9999.
        PermissionGen.onRequestPermissionsResult(context as Activity, requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The helper writes its state into outState before the base class saves the bundle.
        mDriverCardCertificationView.getTakePhoto().onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }
}
