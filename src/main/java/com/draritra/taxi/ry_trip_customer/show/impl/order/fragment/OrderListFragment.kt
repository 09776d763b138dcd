/*
 * Hosts the order list: onCreateView inflates the binding, initPresenter wraps it in an
 * OrderListView and registers it, and onActivityCreated passes the KEY_ORDER_TYPE argument to that
 * view's presenter via updateItemCount. The binding is cleared again in onDestroy.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.draritra.taxi.ry_trip_customer.databinding.RyOrderFragmentOrderListBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment

import app.order.list.ui.OrderItemListener
import app.order.list.ui2.OrderListView

class OrderListFragment : RyBaseFragment() {
    private lateinit var orderListView : OrderListView
    private var binding : RyOrderFragmentOrderListBinding? = null

    override fun initPresenter() {
        orderListView = OrderListView(this, getBinding())
        presenterDispatcher.addPresenter(orderListView)
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroy, so initPresenter must
     * run between those two calls.
     */
    fun getBinding(): RyOrderFragmentOrderListBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RyOrderFragmentOrderListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // getInt gives 0 when the key is missing; the cast below throws ClassCastException if
            // the presenter is not an OrderItemListener.
            val orderType = it.getInt("KEY_ORDER_TYPE")
            (orderListView.presenter as OrderItemListener).updateItemCount(orderType)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
