/*
 * Hosts the screen driven by CharterRenewalPage and forwards lifecycle callbacks to it. The page
 * and its photo helper are created before super.onCreate, and saved state, activity results and
 * permission results go to them. PermissionGen then calls the annotated methods for request code
 * 9999, which report the camera permission outcome to the page's presenter.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.charter.info.view.CharterDatePickerView
import app.charter.ui.order.confirm.CharterRenewalPage
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterActivityOrderRenewalBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class CharterOrderRenewalActivity : RyBaseActivity() {
    lateinit var binding: RyCharterActivityOrderRenewalBinding
    lateinit var orderRenewalView: CharterRenewalPage


    override fun initPresenter() {
        presenterDispatcher.addPresenter(orderRenewalView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyCharterActivityOrderRenewalBinding.inflate(layoutInflater)
        // Created in onCreate rather than initPresenter, so the photo helper can restore its state
        // before super.onCreate and the instance it uses is the one that gets registered.
        orderRenewalView = CharterRenewalPage(this, binding)
        orderRenewalView.getTakePhoto().onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        orderRenewalView.getTakePhoto().onSaveInstanceState(savedInstanceState)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded first, so the photo helper sees the result before the base class handles it.
        orderRenewalView.getTakePhoto().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        orderRenewalView.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionGen.onRequestPermissionsResult(context as Activity, requestCode, permissions, grantResults)
    }

    @PermissionSuccess(requestCode = 9999)
    fun onCameraPermissionSuccess() {
        (orderRenewalView.presenter as CharterDatePickerView).onPermissionGranted()
    }

    @PermissionFail(requestCode = 9999)
    fun onCameraPermissionFail() {
        (orderRenewalView.presenter as CharterDatePickerView).showPermissionDenied()
    }
}
