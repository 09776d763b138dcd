/*
 * Binds one summary row per charging-speed category, showing idle and total device counts. The
 * integer type selects a matching set of background, type-label image and arrow image: 0 for
 * ultrafast, 1 for fast, 2 for slow. Each branch sets all three views together, so a row's visuals
 * always belong to a single category.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.info.DeviceStatusInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R
import java.util.ArrayList

class ChargeDeviceStatusAdapter(data: ArrayList<DeviceStatusInfo>) :
    RyBaseAdapter<DeviceStatusInfo, BaseViewHolder>(
        R.layout.ry_charge_item_device_status, data
    ) {

    override fun convert(holder: BaseViewHolder, item: DeviceStatusInfo) {
        // All three visual elements are switched in the same branch so the background, label and
        // arrow always agree.
        when (item.type) {
            0 -> {
                holder.setBackgroundResource(
                    R.id.ry_ll_base,
                    R.drawable.ry_charge_device_ultrafast_bg
                )
                holder.setImageResource(
                    R.id.ry_iv_type,
                    R.drawable.ry_charge_ic_ultrafast_text
                )
                holder.setImageResource(
                    R.id.ry_iv_arr,
                    R.drawable.ry_charge_ic_ultrafast_arr
                )
            }

            1 -> {
                holder.setBackgroundResource(
                    R.id.ry_ll_base,
                    R.drawable.ry_charge_device_fast_bg
                )
                holder.setImageResource(
                    R.id.ry_iv_type,
                    R.drawable.ry_charge_ic_fast_text
                )
                holder.setImageResource(
                    R.id.ry_iv_arr,
                    R.drawable.ry_charge_ic_fast_arr
                )
            }

            2 -> {
                holder.setBackgroundResource(
                    R.id.ry_ll_base,
                    R.drawable.ry_charge_device_slow_bg
                )
                holder.setImageResource(
                    R.id.ry_iv_type,
                    R.drawable.ry_charge_ic_slow_text
                )
                holder.setImageResource(
                    R.id.ry_iv_arr,
                    R.drawable.ry_charge_ic_slow_arr
                )
            }
        }

        // The counts are converted to strings first, because the view holder's Int overload of
        // setText treats the number as a string resource id.
        holder.setText(R.id.ry_tv_idle, item.idleDevice.toString())
        holder.setText(R.id.ry_tv_total, item.totalDevice.toString())
    }
}
