/*
 * Shows the list of official vehicle applications by registering a VehicleListView built on the
 * inflated layout.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official

import android.os.Bundle
import app.official.vehicle.ui.VehicleListView
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialActivityVehiclesListBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class OfficialVehiclesListActivity : RyBaseActivity() {

    lateinit var binding: RyOfficialActivityVehiclesListBinding

    override fun initPresenter() {
        // The view is constructed here and reads binding, so onCreate inflates binding before
        // super.onCreate.
        presenterDispatcher.addPresenter(VehicleListView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyOfficialActivityVehiclesListBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
