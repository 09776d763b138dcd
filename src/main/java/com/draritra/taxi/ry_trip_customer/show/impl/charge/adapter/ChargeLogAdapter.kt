/*
 * Binds each charging bill to a log row showing energy, cost, mileage, provider, station and time
 * through formatted string resources. Two conditions drive the row's look and actions: whether the
 * bill has a platform order number, and whether mileage is still zero or less. The modify and
 * fill-in buttons are registered for child clicks. Their visibility conditions are exact
 * complements, so each row shows exactly one of them.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.SelectBillListResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import java.util.ArrayList

class ChargeLogAdapter(data: ArrayList<SelectBillListResponse>) :
    RyBaseAdapter<SelectBillListResponse, BaseViewHolder>(
        R.layout.ry_charge_item_charge_log, data
    ) {

    init {
        addChildClickViewIds(R.id.ry_btn_modify,R.id.ry_btn_fill_in)
    }

    override fun convert(holder: BaseViewHolder, item: SelectBillListResponse) {
        // The resource string formats the raw value with its label and unit, so the number itself
        // is passed unformatted.
        holder.setText(
            R.id.ry_tv_electricity,
            context.getString(R.string.ry_charge_tv_electricity, item.totalPower)
        )
        holder.setText(
            R.id.ry_tv_cost,
            context.getString(R.string.ry_charge_tv_cost, item.totalPaid)
        )
        holder.setText(
            R.id.ry_tv_mileage,
            context.getString(R.string.ry_charge_tv_mileage, item.mileageNum)
        )
        holder.setText(R.id.ry_tv_service_provider_name, item.serviceProvider)
        holder.setText(R.id.ry_tv_charge_station_name, item.stationName)
        holder.setText(R.id.ry_tv_charge_time, item.orderCreateTime)

        // A bill with an order number and mileage of 0 or less is highlighted green; for example,
        // orderNo "A1" with mileageNum 0 is green, while the same bill with mileageNum 15 is
        // white.
        holder.setBackgroundResource(
            R.id.ry_ll_base,
            if (!item.orderNo.isNullOrEmpty() && item.mileageNum<=0) R.drawable.ry_charge_green_bg_5 else R.drawable.ry_charge_white_bg_5)

        // The divider between provider and station is hidden if either name is empty, so it never
        // separates a blank side.
        holder.setGone(
            R.id.ry_view_line,
            item.serviceProvider.isEmpty() || item.stationName.isEmpty()
        )

        // setGone with true hides the view, so modify is hidden exactly in the highlighted case
        // where fill-in is shown.
        holder.setGone(
            R.id.ry_btn_modify,
            !item.orderNo.isNullOrEmpty() &&  item.mileageNum<=0
        )

        // This is the negation of the modify condition; a bill without an order number always
        // shows modify and never fill-in.
        holder.setGone(
            R.id.ry_btn_fill_in,
            item.orderNo.isNullOrEmpty() || item.mileageNum > 0
        )

        // The platform tag appears only for bills that have an order number.
        holder.setGone(
            R.id.ry_tv_platform,
            item.orderNo.isNullOrEmpty()
        )
    }
}
