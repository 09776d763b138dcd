/*
 * Inflates the traveling screen's binding and registers a TravelingOrderView, built from this
 * activity and that binding, with the presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.online

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyOnlineActivityOnlineCarTravelingBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.online.traveling.order.TravelingOrderView

class OnlineCarTravelingActivity : RyBaseActivity() {
    private lateinit var binding: RyOnlineActivityOnlineCarTravelingBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(TravelingOrderView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so reading the lateinit binding in initPresenter does
        // not throw if the base onCreate calls it.
        binding = RyOnlineActivityOnlineCarTravelingBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
