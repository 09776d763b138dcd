/*
 * Shows the data-board screen. onCreate inflates the binding, and initPresenter registers a
 * DataBoardView built on it with presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityDataBoardBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity

import app.internal.ui.DataBoardView

class InternalDataBoardActivity : RyBaseActivity() {
    lateinit var binding: RyInternalActivityDataBoardBinding

    override fun initPresenter() {
        presenterDispatcher.addPresenter(DataBoardView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be set before super.onCreate. The lateinit field throws if
        // initPresenter reads it earlier.
        binding = RyInternalActivityDataBoardBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

    }
}
