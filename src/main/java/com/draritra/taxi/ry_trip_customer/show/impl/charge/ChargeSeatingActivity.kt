/*
 * Seating charge screen: onCreate inflates the layout binding, and initPresenter registers a
 * SeatingChargeView made from that binding with the presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivitySeatingBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.charge.view.SeatingChargeView

class ChargeSeatingActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivitySeatingBinding

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(SeatingChargeView(this, binding))
    }

    override fun isStatusBarTinted(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so initPresenter never reads an unset lateinit binding.
        binding = RyChargeActivitySeatingBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
