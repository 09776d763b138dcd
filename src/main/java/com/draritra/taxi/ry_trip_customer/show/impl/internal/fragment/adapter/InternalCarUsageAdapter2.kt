/*
 * Renders the same car-usage tile as InternalCarUsageAdapter, with the same item layout and the
 * same three bindings. The only difference is that its items are vehicle-statistics CarUsageInfo
 * objects instead of order-statistics ones.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetStatisticsDataOfVehResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class InternalCarUsageAdapter2(data: ArrayList<GetStatisticsDataOfVehResponse.CarUsageInfo>) : RyBaseAdapter<GetStatisticsDataOfVehResponse.CarUsageInfo, BaseViewHolder>(R.layout.ry_internal_item_car_usage, data) {
    override fun convert(holder: BaseViewHolder, item: GetStatisticsDataOfVehResponse.CarUsageInfo) {
        holder.setText(R.id.ry_tv_number,item.number.toString())
        holder.setText(R.id.ry_tv_name,item.name)
        // As in the order variant, iconId must be a drawable resource id.
        holder.setImageResource(R.id.ry_iv_icon,item.iconId)
    }
}
