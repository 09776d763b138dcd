/*
 * Shows the no-order screen. onCreate inflates the binding, and initPresenter registers a
 * NoOrderPage built on that binding with presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityNoOrderBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.internal.ui.NoOrderPage

class InternalNoOrderActivity : RyBaseActivity() {
    lateinit var binding: RyInternalActivityNoOrderBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(NoOrderPage(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, because initPresenter reads this lateinit
        // field and throws if it is still unset.
        binding = RyInternalActivityNoOrderBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

    }
}
