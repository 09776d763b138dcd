/*
 * Binds each charging-cost line to a row showing its time range, unit price per 度, energy in 度,
 * and the line total before discount.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.ChargeDetails
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import java.util.ArrayList

class ChargeCostDetailsAdapter(data: ArrayList<ChargeDetails>) :
    RyBaseAdapter<ChargeDetails, BaseViewHolder>(
        R.layout.ry_charge_item_cost_details, data
    ) {
    override fun convert(holder: BaseViewHolder, item: ChargeDetails) {
        holder.setText(R.id.ry_tv_time, item.timeRange)
        // The unit and currency symbols are added here, so sumPrice is expected as a bare number;
        // for example, 1.2 displays as "￥1.2/度".
        holder.setText(R.id.ry_tv_unit_price, "￥${item.sumPrice}/度")
        holder.setText(R.id.ry_tv_power,"${item.detailPower}度")
        // The pre-discount total is shown, so discounts are not subtracted on this row.
        holder.setText(R.id.ry_tv_price, "￥${item.totalWithoutDiscount}")

    }
}
