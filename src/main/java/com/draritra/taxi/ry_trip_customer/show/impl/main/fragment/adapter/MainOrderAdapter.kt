package com.draritra.taxi.ry_trip_customer.show.impl.main.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Each page is the fragment instance passed in, returned unchanged by position rather than built
 * anew; the list size sets the page count.
 */
internal class MainOrderAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mFragments: ArrayList<Fragment>) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Returns a new fragment to represent an item in the view pager, identified by its [position].
     *
     * @param position Position to create
     * @return New [Fragment] to represent the item
     */
    override fun createFragment(position: Int) = mFragments[position]

    /**
     * Returns the total number of items in the data set.
     *
     * @return The total number of items.
     */
    override fun getItemCount() = mFragments.size

}
