/*
 * Charging screen: onCreate inflates the layout binding, and initPresenter hands that binding to a
 * new ChargingView, which it registers with the presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityChargingBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.charge.view.ChargingView

class ChargeChargingActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivityChargingBinding

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(ChargingView(this, binding))
    }

    override fun isStatusBarTinted(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated ahead of super.onCreate so the lateinit binding is ready whenever initPresenter
        // reads it.
        binding = RyChargeActivityChargingBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
