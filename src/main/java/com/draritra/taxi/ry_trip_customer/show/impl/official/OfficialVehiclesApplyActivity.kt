/*
 * Hosts the vehicle application form. onCreate inflates the binding, wraps it in a
 * VehicleApplyView and registers that view with the presenter dispatcher. The view's photo helper
 * is handed the activity's create, result and save callbacks. Permission results go both to the
 * view and to PermissionGen, which routes request code 9999 to the two annotated handlers; those
 * handlers reach the presenter through a cast.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import app.trip.order.view.RideOrderView
import app.official.vehicle.ui.VehicleApplyView
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialActivityVehiclesApplyBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class OfficialVehiclesApplyActivity : RyBaseActivity() {
    private lateinit var mApplyView: VehicleApplyView
    private lateinit var binding: RyOfficialActivityVehiclesApplyBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(mApplyView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyOfficialActivityVehiclesApplyBinding.inflate(layoutInflater)
        // Built before super.onCreate because initPresenter reads this lateinit field, and reading
        // it before assignment throws. This way it is set even if the base class calls
        // initPresenter during creation.
        mApplyView = VehicleApplyView(this, binding)
        // The photo helper gets the restored bundle here, ahead of the base class, so the state it
        // wrote in onSaveInstanceState is available at creation.
        mApplyView.getTakePhoto().onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        // Pan mode shifts the window rather than resizing it when the keyboard opens, so the form
        // layout keeps its size.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(binding.root)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The view sees every result, while PermissionGen calls onCameraPermissionSuccess or
        // onCameraPermissionFail only when the request code is 9999.
        mApplyView.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionGen.onRequestPermissionsResult(
            context as Activity,
            requestCode,
            permissions,
            grantResults
        )
    }

    @PermissionSuccess(
        requestCode = 9999
    )
    fun onCameraPermissionSuccess() {
        // The presenter must be a RideOrderView here; the cast throws otherwise.
        val applyView = mApplyView.presenter as RideOrderView;
        applyView.onPermissionGranted()
    }

    @PermissionFail(requestCode = 9999)
    fun onCameraPermissionFail() {
        val applyView = mApplyView.presenter as RideOrderView;
        applyView.showPermissionDenied()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each activity result reaches the photo helper before the base class sees it.
        mApplyView.getTakePhoto().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mApplyView.getTakePhoto().onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }
}
