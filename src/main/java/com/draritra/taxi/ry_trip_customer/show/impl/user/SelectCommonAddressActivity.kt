/*
 * Hosts the page for choosing a common address: it shows the inflated layout and registers a
 * CommonAddressView, built from this activity and its binding, with presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.user

import android.os.Bundle
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivitySelectCommonAddressBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import app.user.auth.view.CommonAddressView

/**
 * 选择常用地址页面
 */
class SelectCommonAddressActivity : RyBaseActivity() {

    private lateinit var binding: RyUserActivitySelectCommonAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate in case the base setup calls initPresenter, which passes
        // binding on.
        binding = RyUserActivitySelectCommonAddressBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

    }

    override fun initPresenter() {
        presenterDispatcher.addPresenter(CommonAddressView(this, binding))
    }
}
