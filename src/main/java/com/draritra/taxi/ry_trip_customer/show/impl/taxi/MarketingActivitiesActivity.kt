/*
 * Hosts the marketing activities screen by wrapping its binding in a MarketingActivitiesView and
 * registering that view with the presenter dispatcher. Back keeps the default behaviour.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi

import android.os.Bundle
import app.charter.chooseaddress.MarketingActivitiesView
import com.draritra.taxi.ry_trip_customer.databinding.RyTaxiActivityMarketingActivitiesBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class MarketingActivitiesActivity : RyBaseActivity() {

    private lateinit var binding: RyTaxiActivityMarketingActivitiesBinding
    private lateinit var view: MarketingActivitiesView

    override fun initPresenter() {
        presenterDispatcher.addPresenter(view)
    }

    /**
     * view is set before super.onCreate so that initPresenter can read it if the base onCreate
     * calls it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyTaxiActivityMarketingActivitiesBinding.inflate(layoutInflater)
        view = MarketingActivitiesView(this, binding)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
