/*
 * Fragment that inflates the charter order info layout, registers its root as the page at tabIndex
 * of the NoScrollViewPager it was given, and hands that binding to a CharterOrderInfoViewImpl
 * added to presenterDispatcher. The binding exists only between onCreateView and onDestroy, so
 * getBinding, used by initPresenter, depends on inflation having happened first. Once the activity
 * is created, the order number in the arguments starts the sub info load.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.charter.suborder.view.CharterSubInfoView
import app.charter.orderinfo.view.CharterOrderInfoViewImpl
import com.draritra.taxi.ry_trip_customer.databinding.RyCharterFragmentOrderInfoBinding
import com.draritra.taxi.ry_trip_customer.show.common.NoScrollViewPager
import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment

class CharterOrderInfoFragment(viewPager: NoScrollViewPager, tabIndex: Int) : RyBaseFragment() {
    private var binding: RyCharterFragmentOrderInfoBinding? = null
    private val viewPager: NoScrollViewPager = viewPager
    private val tabIndex: Int = tabIndex
    /**
     * Read in onActivityCreated, so initPresenter must have run by then or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var charterOrderInfoView: CharterOrderInfoViewImpl

    override fun initPresenter() {
        charterOrderInfoView = CharterOrderInfoViewImpl(this, getBinding())
        presenterDispatcher.addPresenter(charterOrderInfoView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            val orderNo = bundle.getString("KEY_ORDER_NO")
            // Sub info loads only when the arguments hold an order number; the cast throws if
            // presenter is not a CharterSubInfoView.
            if (orderNo != null) {
                (charterOrderInfoView.presenter as CharterSubInfoView).loadSubInfo(orderNo)
            }
        }
    }

    fun getBinding(): RyCharterFragmentOrderInfoBinding {
        // Throws NullPointerException if called before onCreateView or after onDestroy.
        return binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RyCharterFragmentOrderInfoBinding.inflate(inflater, container, false)
        // The page is added to the pager before the view is returned, at the slot given by
        // tabIndex.
        viewPager.addPage(binding!!.getRoot(), tabIndex)
        return binding!!.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
