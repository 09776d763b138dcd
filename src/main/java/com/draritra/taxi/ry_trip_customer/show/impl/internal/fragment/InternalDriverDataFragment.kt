/*
 * Inflates the driver-data layout and passes its binding to a DriverDataView, which is then
 * registered with the base fragment's presenter dispatcher. initPresenter reads the binding, so
 * onCreateView must already have run, or the access throws.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalFragmentDriverDataBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment

import app.internal.fragment.view.DriverDataView

class InternalDriverDataFragment : RyBaseFragment() {
    private var driverDataBinding: RyInternalFragmentDriverDataBinding? = null
    private lateinit var mView: DriverDataView

    /**
     * The !! throws NullPointerException before onCreateView or after onDestroy.
     */
    val binding: RyInternalFragmentDriverDataBinding
        get() = driverDataBinding!!

    override fun initPresenter() {
        mView = DriverDataView(this, binding)
        presenterDispatcher.addPresenter(mView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        driverDataBinding = RyInternalFragmentDriverDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the inflated views; later binding reads throw.
        driverDataBinding = null
    }
}
