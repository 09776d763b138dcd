/*
 * Inflates the order-list layout, wraps its binding in an OrderListViewImpl registered with the
 * presenter dispatcher, and then selects the order type passed in the fragment arguments.
 * onCreateView must fill the binding before initPresenter reads it, and initPresenter must set
 * orderListView before onActivityCreated uses it.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.draritra.taxi.ry_trip_customer.databinding.RyInternalFragmentOrderListBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment

import app.internal.fragment.view.OrderListViewImpl
import app.ui.internal.view.InternalListActionView

class InternalOrderListFragment : RyBaseFragment() {
    private var orderListBinding: RyInternalFragmentOrderListBinding? = null
    private lateinit var orderListView: OrderListViewImpl

    /**
     * The !! throws NullPointerException if read before onCreateView or after onDestroy.
     */
    val binding: RyInternalFragmentOrderListBinding
        get() = orderListBinding!!

    override fun initPresenter() {
        orderListView = OrderListViewImpl(this,binding)
        presenterDispatcher.addPresenter(orderListView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        orderListBinding = RyInternalFragmentOrderListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no arguments, nothing is selected; a missing "KEY_ORDER_TYPE" reads as 0, the
        // Bundle default, and a presenter that is not an InternalListActionView makes the cast
        // throw ClassCastException.
        arguments?.run {
            val type = getInt("KEY_ORDER_TYPE")
            (orderListView.presenter as InternalListActionView).selectItem(type)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        orderListBinding = null
    }
}
