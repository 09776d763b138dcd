/*
 * Shows PositionInfo entries as rows holding the address name. The delete icon is registered for
 * child clicks, and the bottom divider is hidden on the final row.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import java.util.ArrayList

class HistoryAddressAdapter(data: ArrayList<PositionInfo>)
    : RyBaseAdapter<PositionInfo, BaseViewHolder>(R.layout.ry_taxi_item_history_address, data) {
    init {
        addChildClickViewIds(R.id.ry_iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: PositionInfo) {
        holder.setText(R.id.ry_tv_address_name, item.addressName)
        // With an itemCount of 3, only layoutPosition 2 hides its line.
        holder.setGone(R.id.ry_view_bottom_line, holder.layoutPosition == itemCount - 1)
    }
}
