/*
 * Shows the order record list. onCreateView inflates the binding, and initView hands it to an
 * OrderListFragment2, which is registered with presenterDispatcher. getBinding's !! makes initView
 * depend on onCreateView having run.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.charge.orderlist.view.OrderListFragment2
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeFragmentOrderListBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment

/**
 * @description: 显示订单记录列表
 */
class OrderListFragment : RyBaseFragment() {

    private var binding: RyChargeFragmentOrderListBinding? = null

    override fun initView() {
        listView = OrderListFragment2(this, getBinding())
        presenterDispatcher.addPresenter(listView)
    }

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroy.
     */
    private fun getBinding(): RyChargeFragmentOrderListBinding {
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RyChargeFragmentOrderListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding and its views once the fragment is destroyed.
        binding = null
    }

    /**
     * Only assigned in initView; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var listView: OrderListFragment2

}
