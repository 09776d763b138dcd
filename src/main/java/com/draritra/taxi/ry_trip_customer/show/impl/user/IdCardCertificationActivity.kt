/*
 * Hosts ID-card certification and forwards the events its IdCardView needs. onCreate builds the
 * binding and view before super.onCreate, so initPresenter registers that very instance. The
 * object from getTakePhoto() receives the create bundle, activity results and saved state.
 * Permission results reach both the view and PermissionGen, which then calls this activity's
 * request-code 9999 handlers, and those pass the outcome to the presenter cast to PermissionView.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityIdCardCertificationBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.mvp.contract.PermissionView
import app.user.auth.view.IdCardView
import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class IdCardCertificationActivity : RyBaseActivity() {
    /**
     * Shared by initPresenter, the photo-helper forwarding and the permission handlers; onCreate
     * assigns it first.
     */
    lateinit var mIdCardCertificationView: IdCardView

    lateinit var binding: RyUserActivityIdCardCertificationBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(mIdCardCertificationView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Forwarded to the photo helper before the superclass handles the result.
        mIdCardCertificationView.getTakePhoto().onActivityResult(requestCode, resultCode, intent)
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Runs when PermissionGen reports request 9999 denied; a presenter not implementing
     * PermissionView makes the cast throw.
     */
    @PermissionFail(requestCode = 9999)
    fun onCameraPermissionFail() {
        (mIdCardCertificationView.presenter as PermissionView).showPermissionDenied()
    }

    /**
     * Success counterpart for request 9999, with the same PermissionView cast rule.
     */
    @PermissionSuccess(requestCode = 9999)
    fun onCameraPermissionSuccess() {
        (mIdCardCertificationView.presenter as PermissionView).onPermissionGranted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyUserActivityIdCardCertificationBinding.inflate(layoutInflater)
        mIdCardCertificationView = IdCardView(this, binding)
        // Restores the helper from the saved bundle before the base onCreate registers the
        // presenter.
        mIdCardCertificationView.getTakePhoto().onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mIdCardCertificationView.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionGen dispatches to the annotated handler whose request code matches.
        PermissionGen.onRequestPermissionsResult(context as Activity, requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Helper state goes into outState ahead of the base class save.
        mIdCardCertificationView.getTakePhoto().onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }
}
