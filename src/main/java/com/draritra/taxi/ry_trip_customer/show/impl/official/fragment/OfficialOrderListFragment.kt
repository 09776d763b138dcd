/*
 * Hosts the official-car order list: it inflates a view binding, hands it to an
 * OfficialOrderListViewImpl registered with the presenter dispatcher, and once the activity exists
 * passes the KEY_ORDER_TYPE argument to that view's presenter through showItemStatus.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.official.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draritra.taxi.ry_trip_customer.databinding.RyOfficialFragmentOrderListBinding
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment
import official.order.list.view.OfficialOrderListViewImpl
import app.official.view.ApplyListView

class OfficialOrderListFragment : RyBaseFragment() {

    private lateinit var orderListView: OfficialOrderListViewImpl
    private var binding: RyOfficialFragmentOrderListBinding? = null


    override fun initView() {
        // binding!! throws unless onCreateView has already inflated the binding.
        orderListView = OfficialOrderListViewImpl(this, binding!!)
        presenterDispatcher.addPresenter(orderListView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.apply {
            // Bundle.getInt yields 0 when the key is absent, so a missing argument is treated as
            // type 0.
            getInt("KEY_ORDER_TYPE").apply {
                (orderListView.presenter as ApplyListView).showItemStatus(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RyOfficialFragmentOrderListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    fun getBinding(): RyOfficialFragmentOrderListBinding {
        return binding!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here, so getBinding throws after destruction.
        binding = null
    }

    /**
     * Hiding or showing the fragment is forwarded to onPause and onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onPause()
        } else {
            onResume()
        }

    }
}
