/*
 * Shows a taxi order's detail page by registering an OfficialVehicleOrderDetailPage built on the
 * inflated layout.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official

import android.os.Bundle
import app.official.vehicle.ui.OfficialVehicleOrderDetailPage
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialActivityVehiclesTaxiOrderDetailBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class OfficialVehiclesOrderDetailActivity : RyBaseActivity() {

    private lateinit var binding: RyOfficialActivityVehiclesTaxiOrderDetailBinding

    override fun initPresenter() {
        // The page is built here from binding, which onCreate assigns before super.onCreate. That
        // order keeps this lateinit read from throwing.
        presenterDispatcher.addPresenter(OfficialVehicleOrderDetailPage(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyOfficialActivityVehiclesTaxiOrderDetailBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
