/*
 * Binds each passenger to a row showing a shortened form of the name.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.show.impl.internal.bean.PassengerInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class InternalPassengerAdapter(passengers: ArrayList<PassengerInfo>) :
    RyBaseAdapter<PassengerInfo, BaseViewHolder>(
        R.layout.ry_internal_item_passenger,
        passengers
    ) {

    override fun convert(holder: BaseViewHolder, item: PassengerInfo) {
        // Names longer than two characters keep only the last two, so ABCD shows as CD; names of
        // two or fewer characters show in full.
        val name = if (item.name.length > 2) {
            item.name.substring(item.name.length - 2, item.name.length)
        } else {
            item.name
        }
        holder.setText(R.id.ry_tv_passenger_name, name)
    }
}
