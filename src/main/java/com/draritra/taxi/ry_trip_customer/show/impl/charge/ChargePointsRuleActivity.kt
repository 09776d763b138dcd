/*
 * Points rule screen: onCreate inflates the layout binding, and initPresenter builds a
 * ChargePointsRuleView around it and adds that view to the presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityPointsRuleBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.charge.view.ChargePointsRuleView

class ChargePointsRuleActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivityPointsRuleBinding

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(ChargePointsRuleView(this, binding))
    }

    override fun isStatusBarTinted(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, since initPresenter reads this lateinit binding and throws if
        // it is unset.
        binding = RyChargeActivityPointsRuleBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
