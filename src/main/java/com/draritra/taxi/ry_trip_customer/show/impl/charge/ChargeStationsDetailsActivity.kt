/*
 * Shows the charging station detail screen. It inflates its view binding, sets it as the content
 * view, and registers a StationDetailPage presenter that receives the activity and the binding.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityStationsDetailNewBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.charge.view.StationDetailPage

/**
 * 充电桩详情界面
 */
class ChargeStationsDetailsActivity:RyBaseActivity() {

    lateinit var binding: RyChargeActivityStationsDetailNewBinding

    override fun initPresenter() {
        getPresenterDispatcher().addPresenter(StationDetailPage(this,binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
       // Inflated before super.onCreate because initPresenter reads this lateinit binding, which
       // would throw if the base onCreate triggered it first.
       binding = RyChargeActivityStationsDetailNewBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
