/*
 * Binds one driver-statistics table row from GetStatisticsDataOfDriverResponse. The name,
 * departure count, and total and average departure minutes go into text views unchanged, and
 * alternating background colors by layout position give the list its stripes.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetStatisticsDataOfDriverResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 *驾驶员统计适配器
 */
class InternalDriverListAdapter(data: ArrayList<GetStatisticsDataOfDriverResponse>) : RyBaseAdapter<GetStatisticsDataOfDriverResponse, BaseViewHolder>(R.layout.ry_internal_item_driver_list, data) {
    override fun convert(holder: BaseViewHolder, item: GetStatisticsDataOfDriverResponse) {
        //驾驶员姓名
        holder.setText(R.id.ry_tv_name, item.DriverName)
        //出车次数
        holder.setText(R.id.ry_tv_departure_number, item.DriverOutTimes)
        //出车时间
        holder.setText(R.id.ry_tv_departure_time, item.Minutes)
        //平均出车时间
        holder.setText(R.id.ry_tv_average_departure_time, item.AvgMinutes)
        // 设置item的背景色
        if (holder.layoutPosition % 2 == 0) {
            // Position 0 and every even position get the grey. Both branches set a color, so
            // reused rows don't keep an old stripe.
            holder.setBackgroundColor(R.id.ry_ll_base, Color.parseColor("#FAFAFA"))
        } else {
            holder.setBackgroundColor(R.id.ry_ll_base, Color.parseColor("#FFFFFF"))
        }
    }
}
