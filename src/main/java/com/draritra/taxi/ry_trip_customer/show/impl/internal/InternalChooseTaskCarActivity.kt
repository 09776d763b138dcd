/*
 * Shows the choose-task-car screen. onCreate inflates the binding, and initPresenter passes a new
 * ChooseTaskCarView built on it to presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityChooseTaskCarBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.internal.ui.ChooseTaskCarView

class InternalChooseTaskCarActivity : RyBaseActivity() {
    lateinit var binding: RyInternalActivityChooseTaskCarBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(ChooseTaskCarView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate so the lateinit field is ready when
        // initPresenter reads it.
        binding = RyInternalActivityChooseTaskCarBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
