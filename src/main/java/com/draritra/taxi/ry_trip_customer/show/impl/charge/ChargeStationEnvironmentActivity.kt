/*
 * Station environment screen: onCreate inflates the layout binding, and initPresenter wraps that
 * binding in a StationEnvironmentView and registers it with the presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityChargeStationEnvironmentBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.charge.view.StationEnvironmentView

class ChargeStationEnvironmentActivity : RyBaseActivity() {

    lateinit var binding: RyChargeActivityChargeStationEnvironmentBinding

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(StationEnvironmentView(this, binding))
    }

    override fun isStatusBarTinted(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned ahead of super.onCreate so initPresenter finds this lateinit binding already
        // set rather than throwing.
        binding = RyChargeActivityChargeStationEnvironmentBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
