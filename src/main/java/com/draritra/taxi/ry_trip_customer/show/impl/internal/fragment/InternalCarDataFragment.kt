/*
 * Inflates the car-data layout and passes its binding to a CarDataView, which is then registered
 * with the base fragment's presenter dispatcher. initPresenter reads the binding, so onCreateView
 * must already have run, or the access throws.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalFragmentCarDataBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment

import app.internal.fragment.view.CarDataView

class InternalCarDataFragment : RyBaseFragment() {
    private var carDataBinding: RyInternalFragmentCarDataBinding? = null
    private lateinit var mView: CarDataView

    /**
     * Non-null view of the nullable backing field; the !! throws NullPointerException before
     * onCreateView or after onDestroy.
     */
    val binding: RyInternalFragmentCarDataBinding
        get() = carDataBinding!!

    override fun initPresenter() {
        mView = CarDataView(this, binding)
        presenterDispatcher.addPresenter(mView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        carDataBinding = RyInternalFragmentCarDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the inflated views; any later use of binding throws.
        carDataBinding = null
    }
}
