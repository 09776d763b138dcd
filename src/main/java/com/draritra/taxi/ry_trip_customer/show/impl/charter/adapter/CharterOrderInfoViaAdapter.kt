/*
 * Lists an order's via stops, giving each row a numbered title and the stop's address.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import java.util.ArrayList

class CharterOrderInfoViaAdapter(data: ArrayList<OffAddressList>) :
    RyBaseAdapter<OffAddressList, BaseViewHolder>(R.layout.ry_charter_item_order_info_via, data) {

    override fun convert(holder: BaseViewHolder, item: OffAddressList?) {
        // Numbering is 1-based from the holder's adapter position, so the first row is formatted
        // with "1" into the via title resource.
        holder.setText(
            R.id.ry_tv_via_title,
            context.getString(
                R.string.ry_internal_tv_via,
                (holder.adapterPosition + 1).toString()
            )
        )
        holder.setText(R.id.ry_tv_via, item?.address)
    }
}
