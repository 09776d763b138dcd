package com.draritra.taxi.ry_trip_customer.show.impl.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.MainBaseFragment

/**
 *@描述: 首页底部菜单适配器
 */
internal class MainTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mFragments: ArrayList<MainBaseFragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Returns a new fragment to represent an item in the view pager, identified by its [position].
     *
     * @param position Position to create
     * @return New [Fragment] to represent the item
     */
    override fun createFragment(position: Int): Fragment = mFragments[position]

    /**
     * Returns the total number of items in the data set.
     *
     * @return The total number of items.
     */
    override fun getItemCount() = mFragments.size
}
