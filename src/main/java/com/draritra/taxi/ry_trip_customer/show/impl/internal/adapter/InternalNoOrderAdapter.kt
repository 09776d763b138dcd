/*
 * Binds each trip that has no order to a row showing organization name, plate number, and start
 * and end times.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetListOfNoOrderTripForUserResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class InternalNoOrderAdapter(data: ArrayList<GetListOfNoOrderTripForUserResponse>) :
    RyBaseAdapter<GetListOfNoOrderTripForUserResponse, BaseViewHolder>(
        R.layout.ry_internal_item_on_order_list,
        data
    ) {
    /**
     * No checks or formatting are applied; each field goes straight into its own text view, with
     * times shown as the response carries them.
     */
    override fun convert(holder: BaseViewHolder, item: GetListOfNoOrderTripForUserResponse) {
        holder.setText(R.id.ry_tv_unit, item.OrganizationName)
        holder.setText(R.id.ry_tv_plate_no, item.PlateNo)
        holder.setText(R.id.ry_tv_start_time, item.StartTime)
        holder.setText(R.id.ry_tv_end_time, item.EndTime)
    }
}
