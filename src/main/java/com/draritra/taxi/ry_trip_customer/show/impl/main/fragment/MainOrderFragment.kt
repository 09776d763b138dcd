/*
 * Order tab of the main screen. It inflates its binding, gives it with this fragment to an
 * OrderView presenter, and drops it on destroy; the icon and title overrides label the bottom menu
 * entry.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.tab.OrderView
import com.draritra.taxi.ry_trip_customer.databinding.RyMainFragmentOrderBinding
import com.briroria.ruyueuser.R

/**
 *@描述: 主页订单列表首页
 */
internal class MainOrderFragment : MainBaseFragment() {
    /*region ------------------------界面属性------------------------*/
    private var binding: RyMainFragmentOrderBinding? = null
    //界面
    fun getBinding() = binding!!
    /*endregion ---------------------界面属性------------------------*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the container attaches the returned root.
        binding = RyMainFragmentOrderBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun initPresenter() {
        // Must run while the binding is set, since getBinding() throws on null.
        presenterDispatcher.addPresenter(OrderView(this, getBinding()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references; getBinding() throws from here on.
        binding = null
    }

    override fun getIconResId() = R.drawable.ry_tab_iv_order_selector

    override fun getTitle() = "订单"
}
