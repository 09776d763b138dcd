/*
 * Binds one usage-statistics tile from an order-statistics CarUsageInfo into the shared car-usage
 * item layout as a count, a label and an icon.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetStatisticsDataOfOrderResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 *用车统计适配器
 */
class InternalCarUsageAdapter(data: ArrayList<GetStatisticsDataOfOrderResponse.CarUsageInfo>) : RyBaseAdapter<GetStatisticsDataOfOrderResponse.CarUsageInfo, BaseViewHolder>(R.layout.ry_internal_item_car_usage, data) {
    override fun convert(holder: BaseViewHolder, item: GetStatisticsDataOfOrderResponse.CarUsageInfo) {
        // The count is turned into a string so that it is shown as text.
        holder.setText(R.id.ry_tv_number,item.number.toString())
        holder.setText(R.id.ry_tv_name,item.name)
        // iconId goes to setImageResource, so it must hold a drawable resource id.
        holder.setImageResource(R.id.ry_iv_icon,item.iconId)
    }
}
