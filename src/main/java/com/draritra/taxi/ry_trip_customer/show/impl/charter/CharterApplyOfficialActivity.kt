/*
 * Hosts the screen driven by ApplyOfficialView and routes Android lifecycle callbacks to that
 * view. The view and its photo helper are created before super.onCreate, and saved state, activity
 * results and permission results are forwarded to them. PermissionGen then calls the annotated
 * methods for request code 9999, which tell the presenter whether camera permission was granted.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.charter.ui.order.confirm.ApplyOfficialView
import app.mvp.contract.PermissionView
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityApplyOfficialBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class CharterApplyOfficialActivity : RyBaseActivity() {
    lateinit var binding: RyCharterActivityApplyOfficialBinding
    lateinit var applyOfficialView: ApplyOfficialView

    override fun initPresenter() {
        presenterDispatcher.addPresenter(applyOfficialView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyCharterActivityApplyOfficialBinding.inflate(layoutInflater)
        // Built here rather than in initPresenter, so the photo helper can restore its saved state
        // before super.onCreate and initPresenter registers this same instance.
        applyOfficialView = ApplyOfficialView(this, binding)
        applyOfficialView.getTakePhoto().onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // The photo helper writes its state into the same bundle that onCreate later hands back to
        // it.
        applyOfficialView.getTakePhoto().onSaveInstanceState(savedInstanceState)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        applyOfficialView.getTakePhoto().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        applyOfficialView.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionGen looks up this activity's methods annotated with the matching request code;
        // only 9999 has handlers here.
        PermissionGen.onRequestPermissionsResult(context as Activity, requestCode, permissions, grantResults)
    }

    /**
     * The presenter must implement PermissionView, or the cast throws ClassCastException.
     */
    @PermissionSuccess(requestCode = 9999)
    fun onCameraPermissionSuccess() {
        (applyOfficialView.presenter as PermissionView).onPermissionGranted()
    }

    @PermissionFail(requestCode = 9999)
    fun onCameraPermissionFail() {
        (applyOfficialView.presenter as PermissionView).showPermissionDenied()
    }
}
