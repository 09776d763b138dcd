/*
 * Inflates the city selection binding and registers a SelectCityPage, built from this activity and
 * the binding, with the presenter dispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.online

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyOnlineActivitySelectCityBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.online.traveling.order.SelectCityPage

class SelectCityActivity : RyBaseActivity() {
    private lateinit var binding: RyOnlineActivitySelectCityBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(SelectCityPage(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate in case the base class calls initPresenter there, since
        // that reads this lateinit binding.
        binding = RyOnlineActivitySelectCityBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)
    }
}
