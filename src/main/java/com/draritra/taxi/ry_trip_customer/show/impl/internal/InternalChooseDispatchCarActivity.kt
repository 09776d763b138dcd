/*
 * Shows the choose-dispatch-car screen. onCreate inflates its binding, and initPresenter registers
 * a ChooseDispatchCarView built on that binding with presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityChooseDispatchCarBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.internal.ui.ChooseDispatchCarView

class InternalChooseDispatchCarActivity : RyBaseActivity() {
    lateinit var binding: RyInternalActivityChooseDispatchCarBinding
    override fun initPresenter() {
        presenterDispatcher.addPresenter(ChooseDispatchCarView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set ahead of super.onCreate, because initPresenter reads this lateinit
        // property and throws if it is not yet assigned.
        binding = RyInternalActivityChooseDispatchCarBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
