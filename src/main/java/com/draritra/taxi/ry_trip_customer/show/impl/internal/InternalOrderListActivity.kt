/*
 * Shows the internal order-list screen. onCreate inflates the binding, and initPresenter registers
 * an OrderListPage built on it with presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityOrderListBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.internal.ui.OrderListPage

class InternalOrderListActivity : RyBaseActivity() {
    lateinit  var binding: RyInternalActivityOrderListBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(OrderListPage(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate so the lateinit field is set by the time
        // initPresenter reads it.
        binding = RyInternalActivityOrderListBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

}
