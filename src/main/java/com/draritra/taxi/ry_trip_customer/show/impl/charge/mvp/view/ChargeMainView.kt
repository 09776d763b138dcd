/*
 * Sets up a charge screen: initView makes the scan icon ask the presenter for its notice and fills
 * the view pager with one station-list fragment, and createView builds the ChargeScanPresenter for
 * this view.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.mvp.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import app.charge.billing.contract.ChargeNoticeView
import app.charge.orderlist.presenter.StationListPresenter
import app.charge.presenter.ChargeScanPresenter
import app.mvp.base.ButterKnifeBaseView
import app.mvp.context.ActivityContext
import app.mvp.contract.PageView
import app.mvp.listener.ClickListener
import com.draritra.taxi.ry_trip_customer.databinding.RyChargeActivityMainBinding

class ChargeMainView(control: ActivityContext, val viewBinding: RyChargeActivityMainBinding) : ButterKnifeBaseView<ChargeNoticeView>(control), PageView {
    override fun initView(view: View?) {
        viewBinding.ryIvScan.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                presenter.showNotice()
            }

        })
        // The adapter keeps this list, so its size is the page count; with one fragment the pager
        // has only page 0.
        val fragments: ArrayList<Fragment> = arrayListOf()
        fragments.add(StationListPresenter.createFragment())
        // The cast throws ClassCastException unless this view's context is a FragmentActivity,
        // whose support fragment manager hosts the pages.
        viewBinding.ryViewPager.adapter = object : FragmentPagerAdapter((getContext() as FragmentActivity).supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
    }

    override fun createView(): ChargeScanPresenter {
        // The presenter gets the host control and this view.
        return ChargeScanPresenter(hostControl, this)
    }
}
