/*
 * Toggles a group's `isExpand` flag and asks the group adapter to rebind that row. The row's
 * `convert` then reads the flag to show or hide the nested list.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.fragment.adapter

import android.view.View
import app.mvp.listener.ClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.QueryStationsInfoGroupResponse

/**
 * 展开收起
 */
class ExpandClickListener(
    private val item: QueryStationsInfoGroupResponse,
    private val adapter: ChargeGroupListAdapter,
    private val holder: BaseViewHolder
) : ClickListener() {

    override fun onViewClick(v: View?) {
        item.isExpand = !item.isExpand
        // `layoutPosition` is read at click time, so the current row is redrawn even after rows
        // shift.
        adapter.notifyItemChanged(holder.layoutPosition)
    }
}
