/*
 * Charge bill screen: onCreate inflates the layout binding, and initPresenter wraps that binding
 * in a ChargeBillView and adds it to the presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityChargeBillBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.charge.view.ChargeBillView

class ChargeBillActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivityChargeBillBinding

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(ChargeBillView(this, binding))
    }

    override fun isStatusBarTinted(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate because initPresenter reads this lateinit binding, and reading
        // it unset throws.
        binding = RyChargeActivityChargeBillBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
