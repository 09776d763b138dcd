/*
 * Runs the commit-apply screen. It builds a CommitApplyView in onCreate and forwards lifecycle
 * events to that view's take-photo helper: restored state, saved state and activity results.
 * Permission results go both to the view and to PermissionGen. PermissionGen calls back the
 * methods marked for request code 9999, and these let the view's presenter report a denial or
 * carry on.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityCommitApplyBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.trip.view.ServiceView
import app.internal.ui.CommitApplyView

import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class InternalCommitApplyActivity : RyBaseActivity() {
    lateinit var binding: RyInternalActivityCommitApplyBinding
    lateinit var mInternalCommitApplyView: CommitApplyView

    override fun initPresenter() {
        presenterDispatcher.addPresenter(mInternalCommitApplyView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The helper receives the result before super, so results for requests it started reach
        // it.
        mInternalCommitApplyView.getTakePhoto().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * PermissionGen calls this when request 9999 is denied. The presenter must be a ServiceView or
     * the cast throws ClassCastException.
     */
    @PermissionFail(requestCode = 9999)
    fun onCameraPermissionFail() {
        (mInternalCommitApplyView.presenter as ServiceView).showPermissionDenied()

    }

    @PermissionSuccess(requestCode = 9999)
    fun onCameraPermissionSuccess() {
        (mInternalCommitApplyView.presenter as ServiceView).onPermissionGranted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyInternalActivityCommitApplyBinding.inflate(layoutInflater)
        mInternalCommitApplyView = CommitApplyView(this, binding)
        // Restores the helper's state from savedInstanceState, which is null on a first launch,
        // before super.onCreate runs.
        mInternalCommitApplyView.getTakePhoto().onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mInternalCommitApplyView.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionGen invokes the @PermissionSuccess or @PermissionFail method whose request
        // code matches requestCode.
        PermissionGen.onRequestPermissionsResult(context as Activity, requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets the helper write its state into outState, so that onCreate can restore it after the
        // activity is recreated.
        mInternalCommitApplyView.getTakePhoto().onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

}
