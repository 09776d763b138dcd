/*
 * Home tab of the main screen. It inflates its view binding in onCreateView, hands that binding
 * and itself to a MainHomeView presenter, and clears the binding on destroy, so the binding exists
 * only between those calls.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draritra.taxi.ry_trip_customer.databinding.RyMainFragmentHomeBinding
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.mvp.view.MainHomeView
import com.briroria.ruyueuser.R

/**
 *@描述: 主页首页面
 */
internal class MainHomeFragment : MainBaseFragment() {
    /*region ------------------------界面属性------------------------*/
    private var binding: RyMainFragmentHomeBinding? = null
    //界面
    fun getBinding() = binding!!
    /*endregion ---------------------界面属性------------------------*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the container attaches the returned root itself.
        binding = RyMainFragmentHomeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun initPresenter() {
        // getBinding() throws if the binding is not set, so presenter setup must run after
        // onCreateView.
        presenterDispatcher.addPresenter(MainHomeView(this, getBinding()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the views; any later getBinding() call throws.
        binding = null
    }

    override fun getIconResId() = R.drawable.ry_tab_iv_home_selector

    override fun getTitle() = "首页"
}
