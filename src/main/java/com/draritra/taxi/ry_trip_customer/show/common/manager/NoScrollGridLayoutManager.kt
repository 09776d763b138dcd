/*
 * Grid layout manager whose two scroll checks both answer false.
 */
package com.draritra.taxi.ry_trip_customer.show.common.manager

import android.content.Context

/**
 * 不能滚动的网格管理器
 */
class NoScrollGridLayoutManager(context: Context, spanCount: Int) :
    RyGridLayoutManager(context, spanCount) {
    /**
     * False stops the RecyclerView from scrolling vertically, even when its items overflow.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
