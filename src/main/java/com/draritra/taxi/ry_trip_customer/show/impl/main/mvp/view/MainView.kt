/*
 * Builds the main screen as three fixed pages in a ViewPager2 tied to a TabLayout: home, orders
 * and me. initViewPager fills tabFragments in that order. The list index is the page index used by
 * the tab views, analytics, the page callback and switchToHome. The presenter is a
 * PermissionPresenter created in createView.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main.mvp.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.link.Analytics
import app.main.presenter2.PermissionPresenter
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.presenter.contract.HomeView
import app.presenter.contract.PermissionActions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.draritra.taxi.ry_trip_customer.databinding.RyMainActivityMainBinding
import com.draritra.taxi.ry_trip_customer.show.impl.main.adapter.MainTabAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.main.event.GetAllNotifyInfoEvent
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.MainBaseFragment
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.MainHomeFragment
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.MainMeFragment
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.MainOrderFragment
import com.draritra.taxi.ry_trip_customer.show.impl.order.event.RefreshOrderEvent
import com.briroria.ruyueuser.R
import org.greenrobot.eventbus.EventBus

class MainView(control: ActivityContext, private val binding: RyMainActivityMainBinding) :
    ButterKnifeBaseView<PermissionActions>(control), HomeView {
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Index order is home 0, orders 1, me 2; every position lookup below relies on it.
     */
    private val tabFragments = ArrayList<MainBaseFragment>()

    override fun initView(root: View) {
        initViewPager()
    }

    override fun createView(): PermissionPresenter {
        return PermissionPresenter(hostControl, this)
    }

    private fun initViewPager() {
        // The host must be a FragmentActivity, otherwise this cast throws ClassCastException.
        val fragmentActivity = activityContext as FragmentActivity
        tabFragments.add(MainHomeFragment())
        tabFragments.add(MainOrderFragment())
        tabFragments.add(MainMeFragment())
        val fm = fragmentActivity.supportFragmentManager
        val lifecycle = fragmentActivity.lifecycle
        val tabAdapter = MainTabAdapter(fm, lifecycle, tabFragments)
        binding.ryViewPager.adapter = tabAdapter
        // Swiping is turned off, so pages change only through tab taps or switchToHome.
        binding.ryViewPager.isUserInputEnabled = false
        binding.ryTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Sends the selected page's title to analytics, looked up by tab position.
                Analytics.getInstance().trackPage(tabFragments[tab.position].getTitle())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        val tabs = binding.ryTabLayout
        val pager = binding.ryViewPager
        // true keeps the tabs in step when the adapter data changes; false makes a tab tap jump
        // straight to its page without smooth scrolling.
        tabMediator = TabLayoutMediator(tabs, pager, true, false) { tab, position ->
            tab.setCustomView(R.layout.ry_main_tab_view)
            val icon = tab.customView?.findViewById<ImageView>(R.id.ry_iv_tab_icon)
            val text = tab.customView?.findViewById<TextView>(R.id.ry_tv_tab_text)
            icon?.setImageResource(tabFragments[position].getIconResId())
            text?.setText(tabFragments[position].getTitle())
        }
        binding.ryViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Entering home posts GetAllNotifyInfoEvent and entering orders posts
                // RefreshOrderEvent on the default EventBus; the me page posts nothing.
                if (position == 0) {
                    EventBus.getDefault().post(GetAllNotifyInfoEvent())
                } else if (position == 1) {
                    EventBus.getDefault().post(RefreshOrderEvent())
                }
            }
        })
        // attach runs after the adapter is set, since the mediator builds its tabs from the
        // adapter's item count.
        tabMediator?.attach()
    }

    override fun switchToHome() {
        // Page 0 is the home fragment, by the order of tabFragments.
        binding.ryViewPager.currentItem = 0
    }
}
