/*
 * Coupon selection screen: onCreate inflates the layout binding, and initPresenter builds a
 * CouponSelectView from it and adds that view to the presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivitySelectCouponBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.charge.view.CouponSelectView

class ChargeSelectCouponActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivitySelectCouponBinding

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(CouponSelectView(this, binding))
    }

    override fun isStatusBarTinted(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate because initPresenter reads this lateinit binding, which
        // throws when unset.
        binding = RyChargeActivitySelectCouponBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
