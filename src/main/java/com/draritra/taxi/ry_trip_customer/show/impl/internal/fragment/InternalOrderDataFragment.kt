/*
 * Inflates the order-data layout and passes its binding to an OrderDataViewImpl, which is then
 * registered with the base fragment's presenter dispatcher. initPresenter reads the binding, so
 * onCreateView must already have run, or the access throws.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalFragmentOrderDataBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment

import app.internal.fragment.view.OrderDataViewImpl

class InternalOrderDataFragment: RyBaseFragment() {

    private var orderDataBinding: RyInternalFragmentOrderDataBinding? = null
    private lateinit var mView: OrderDataViewImpl

    /**
     * The !! throws NullPointerException before onCreateView or after onDestroy.
     */
    val binding: RyInternalFragmentOrderDataBinding
        get() = orderDataBinding!!

    override fun initPresenter() {
        mView = OrderDataViewImpl(this, binding)
        presenterDispatcher.addPresenter(mView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        orderDataBinding = RyInternalFragmentOrderDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the inflated views; later binding reads throw.
        orderDataBinding = null
    }
}
