/*
 * Binds one vehicle's real-time status row from a GetListOfVehResponse. Plate number, car model,
 * task status and terminal status go straight into their text views, and rows alternate background
 * color by layout position.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.GetListOfVehResponse
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 * 车辆实时状态
 */
class InternalCarStatusListAdapter(data: ArrayList<GetListOfVehResponse>) : RyBaseAdapter<GetListOfVehResponse, BaseViewHolder>(R.layout.ry_internal_item_car_status_list, data) {
    override fun convert(holder: BaseViewHolder, item: GetListOfVehResponse) {
        //车牌号
        holder.setText(R.id.ry_tv_plate_no,item.PlateNo)
        //车型
        holder.setText(R.id.ry_tv_car_model,item.TaxitypeName)
        //车辆状态
        holder.setText(R.id.ry_tv_car_status,item.TaskStatusDisplay)
        //终端状态
        holder.setText(R.id.ry_tv_terminal_status,item.TerminalStatusDisplay)
        // 设置item的背景色
        if (holder.layoutPosition % 2 == 0){
            // Even layout positions (0, 2, 4…) get the light grey. Both branches set a color, so a
            // reused holder never keeps the previous row's shade.
            holder.setBackgroundColor(R.id.ry_ll_base,Color.parseColor("#FAFAFA"))
        }else{
            holder.setBackgroundColor(R.id.ry_ll_base,Color.parseColor("#FFFFFF"))
        }
    }
}
