/*
 * Hosts the "more menu" screen, handing a MoreMenuView built on this activity's binding to the
 * presenter dispatcher. The binding is inflated before super.onCreate, so it is already set if
 * initPresenter runs during the base setup.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main

import android.os.Bundle
import app.main.view2.MoreMenuView
import com.draritra.taxi.ry_trip_customer.databinding.RyMainActivityMoreMenuBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

class MoreMenuActivity : RyBaseActivity() {

    private lateinit var binding: RyMainActivityMoreMenuBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(MoreMenuView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = RyMainActivityMoreMenuBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
