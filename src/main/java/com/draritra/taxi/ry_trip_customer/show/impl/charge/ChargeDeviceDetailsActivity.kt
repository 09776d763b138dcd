/*
 * Device details screen: onCreate inflates the status-details binding, and initPresenter gives
 * that binding to a new DeviceDetailsView and adds it to the presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityStatusDetailsBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.charge.view.DeviceDetailsView

class ChargeDeviceDetailsActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivityStatusDetailsBinding

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(DeviceDetailsView(this, binding))
    }

    override fun isStatusBarTinted(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate because initPresenter reads this lateinit binding, which
        // throws when unset.
        binding = RyChargeActivityStatusDetailsBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
