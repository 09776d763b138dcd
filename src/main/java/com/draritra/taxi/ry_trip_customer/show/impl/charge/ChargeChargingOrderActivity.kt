/*
 * Charging order screen: onCreate inflates the layout binding, and initPresenter builds a
 * ChargeOrderView around it and adds that view to the presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityChargingOrderBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.charge.view.ChargeOrderView

class ChargeChargingOrderActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivityChargingOrderBinding

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(ChargeOrderView(this, binding))
    }

    override fun isStatusBarTinted(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, since initPresenter reads this lateinit binding and
        // throws if it is unset.
        binding = RyChargeActivityChargingOrderBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
