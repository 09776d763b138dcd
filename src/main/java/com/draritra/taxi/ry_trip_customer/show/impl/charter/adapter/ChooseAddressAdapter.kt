/*
 * Shows address candidates as a name and an optional detail line. The divider under the last row
 * is hidden.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import java.util.ArrayList

class ChooseAddressAdapter(data: ArrayList<PositionInfo>) :
    RyBaseAdapter<PositionInfo, BaseViewHolder>(R.layout.ry_item_choose_address, data) {

    override fun convert(holder: BaseViewHolder, item: PositionInfo) {
        holder.setText(R.id.ry_tv_address_name, item.addressName)
        holder.setText(R.id.ry_tv_address_details, item.address)

        // setGone with true hides the detail line when the address is null or empty, so the row
        // shows only the name.
        holder.setGone(R.id.ry_tv_address_details, item.address.isNullOrEmpty())
        // Only the row whose layout position equals itemCount-1 loses its bottom line.
        holder.setGone(R.id.ry_view_bottom_line, holder.layoutPosition == itemCount-1)
    }

}
