/*
 * Feeds a ViewPager2 from a fixed list of fragments supplied by the caller. The page count is the
 * list size, and each position returns the fragment stored at that index.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.draritra.taxi.ry_trip_customer.show.impl.RyBaseFragment

import java.util.ArrayList

/**
 * ---------------------------
 * @purpose：红包和优惠券 ViewPager Adapter
 * ---------------------------
 */
class RedEnvelopeAndCouponAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val fragments: ArrayList<RyBaseFragment>)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Returns the stored instance rather than creating a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
