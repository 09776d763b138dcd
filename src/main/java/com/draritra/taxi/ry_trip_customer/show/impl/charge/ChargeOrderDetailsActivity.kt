/*
 * Charge order details screen: onCreate inflates the order-detail binding, and initPresenter
 * creates a ChargeOrderDetailsView around it and registers that view with the presenter
 * dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityOrderDetailBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.charge.mvp.view.ChargeOrderDetailsView

class ChargeOrderDetailsActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivityOrderDetailBinding

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(ChargeOrderDetailsView(this, binding))
    }

    override fun isStatusBarTinted(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Comes first so the lateinit binding is already set if initPresenter runs during
        // super.onCreate.
        binding = RyChargeActivityOrderDetailBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
