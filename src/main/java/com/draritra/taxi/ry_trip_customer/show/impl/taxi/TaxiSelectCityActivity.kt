/*
 * Shows the city picker: onCreate inflates the binding before the base onCreate, and initPresenter
 * builds a new SelectCityView from that binding and registers it.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivitySelectCityBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.charter.chooseaddress.SelectCityView

class TaxiSelectCityActivity : RyBaseActivity() {
    lateinit var binding: RyTaxiActivitySelectCityBinding

    /**
     * Reading binding before onCreate assigns it throws UninitializedPropertyAccessException, so
     * this must run after the inflate.
     */
    override fun initPresenter() {
        presenterDispatcher.addPresenter(SelectCityView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyTaxiActivitySelectCityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
