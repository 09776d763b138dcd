/*
 * "Me" tab of the main screen. The binding is created in onCreateView, passed with this fragment
 * to a MeView presenter, and cleared on destroy, so getBinding() works only in between.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.tab.MeView
import com.draritra.taxi.ry_trip_customer.databinding.RyMainFragmentMeBinding
import com.briroria.ruyueuser.R

/**
 *@描述: 主页我的页面
 */
internal class MainMeFragment : MainBaseFragment() {
    /*region ------------------------界面属性------------------------*/
    private var binding: RyMainFragmentMeBinding? = null
    //界面
    fun getBinding() = binding!!
    /*endregion ---------------------界面属性------------------------*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here; the container adds it.
        binding = RyMainFragmentMeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun initPresenter() {
        // Presenter setup depends on the binding from onCreateView; getBinding() throws when it is
        // null.
        presenterDispatcher.addPresenter(MeView(this, getBinding()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any getBinding() call throws.
        binding = null
    }

    override fun getIconResId() = R.drawable.ry_tab_iv_me_selector

    override fun getTitle() = "我的"
}
