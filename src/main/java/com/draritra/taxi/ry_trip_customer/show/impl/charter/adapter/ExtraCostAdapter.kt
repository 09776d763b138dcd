/*
 * Lists extra charter fees, each with its name and amount.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response.CharterSubInfoResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

import java.util.ArrayList

class ExtraCostAdapter(data: ArrayList<CharterSubInfoResponse.OrderOtherFeeList>) :
    RyBaseAdapter<CharterSubInfoResponse.OrderOtherFeeList, BaseViewHolder>(R.layout.ry_charter_item_extra_cost, data) {

    override fun convert(holder: BaseViewHolder, item: CharterSubInfoResponse.OrderOtherFeeList) {
        holder.setText(R.id.ry_tv_cost_name, item.name)
        // The fee's string form is inserted into the price-unit resource, so the unit text comes
        // from resources.
        holder.setText(R.id.ry_tv_cost_fee, context.getString(R.string.ry_charter_tv_price_unit_hint,item.tollFee.toString()))

    }
}
