/*
 * Shows the internal car main screen. onCreate inflates the binding, and initPresenter hands an
 * InternalCarMainView built on it to presenterDispatcher.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal

import android.os.Bundle

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalActivityMainBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseActivity
import com.draritra.taxi.ry_trip_customer.show.impl.internal.mvp.view.InternalCarMainView

class InternalCarMainActivity : RyBaseActivity() {

    lateinit var binding: RyInternalActivityMainBinding


    override fun initPresenter() {
        presenterDispatcher.addPresenter(InternalCarMainView(this, binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before super.onCreate. Reading the lateinit field in
        // initPresenter before this assignment throws UninitializedPropertyAccessException.
        binding = RyInternalActivityMainBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

    }
}
