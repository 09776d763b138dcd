package com.draritra.taxi.ry_trip_customer.show.impl.charge

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityStationsDetailBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.ride.client.base.mvp.charge.detail.presenter.impl.ChargeStationsDetailsPresenter

/**
 * 充电桩详情界面
 */
class ChargeStationsDetailsActivity:RyBaseActivity() {

    lateinit var binding: RyChargeActivityStationsDetailBinding

    override fun initPresenter() {
        getPresenterBinder().bind(ChargeStationsDetailsPresenter(this,binding))
    }

    /**
     * Inflate before super.onCreate. bindPresenter passes binding to the presenter, and reading
     * this lateinit before it is assigned throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
       binding = RyChargeActivityStationsDetailBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
