/*
 * Shows the choose-car screen. onCreate inflates the binding, and initPresenter registers a
 * ChooseCarActivityView wrapping it with presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityChooseCarBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.internal.ui.ChooseCarActivityView

class InternalChooseCarActivity : RyBaseActivity() {
    lateinit var binding: RyInternalActivityChooseCarBinding
    override fun initPresenter() {
        presenterDispatcher.addPresenter(ChooseCarActivityView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated first so that initPresenter finds the lateinit field set;
        // reading it earlier throws.
        binding = RyInternalActivityChooseCarBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
