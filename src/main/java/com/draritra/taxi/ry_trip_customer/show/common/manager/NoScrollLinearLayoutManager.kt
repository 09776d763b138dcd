/*
 * Lays items out as RyLinearLayoutManager does but reports neither axis as scrollable, so drags do
 * not scroll the RecyclerView.
 */
package com.draritra.taxi.ry_trip_customer.show.common.manager

import android.content.Context

/**
 * 不能滚动的列表管理器
 */
class NoScrollLinearLayoutManager(context: Context) : RyLinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
