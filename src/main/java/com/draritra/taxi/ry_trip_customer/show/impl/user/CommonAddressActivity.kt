/*
 * Shows the common-address list by registering a CommonAddressView2 built from this activity and
 * its inflated binding, then showing the binding root.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityCommonAddressBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.user.auth.view.CommonAddressView2

/**
 * 功 能：常用地址
 */
class CommonAddressActivity : RyBaseActivity() {
    lateinit var binding: RyUserActivityCommonAddressBinding
    override fun initPresenter() {
        presenterDispatcher.addPresenter(CommonAddressView2(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated first so the lateinit binding is ready before super.onCreate.
        binding = RyUserActivityCommonAddressBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
