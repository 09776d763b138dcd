/*
 * Shows the apply-car screen. onCreate inflates its binding, and initPresenter registers a new
 * ApplyCarView built on that binding with presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityApplyCarBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.internal.ui.ApplyCarView

class InternalApplyCarActivity : RyBaseActivity() {
    lateinit var binding: RyInternalActivityApplyCarBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(ApplyCarView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, because initPresenter reads this lateinit
        // field and throws if it is unset.
        binding = RyInternalActivityApplyCarBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

    }
}
