/*
 * Binds one task row from InternalOrderListInfo: task number, start and end addresses, start and
 * expected end times, plate number, and a combined order-subtype/task-type label. It also builds
 * the same passenger summary of at most three names as the order list. The mutable showTaskResult
 * flag decides which of two optional rows appears.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.InternalOrderListInfo
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class InternalTaskListAdapter(data: ArrayList<InternalOrderListInfo>,var showTaskResult : Boolean) : RyBaseAdapter<InternalOrderListInfo, BaseViewHolder>(R.layout.ry_internal_item_task_list, data) {

    override fun convert(holder: BaseViewHolder, item: InternalOrderListInfo) {
        //任务编号
        holder.setText(R.id.ry_tv_task_no, item.orderNo)
        //起点地址
        holder.setText(R.id.ry_tv_start_address, item.begining)
        //终点地址
        holder.setText(R.id.ry_tv_end_address, item.end)
        //任务开始时间
        holder.setText(R.id.ry_tv_start_time, item.useTime)
        //期望结束时间
        holder.setText(R.id.ry_tv_end_time, item.expectedEndTime)
        //乘车人姓名：最多显示三位，超过三位时追加总人数
        val name: StringBuilder = StringBuilder()
        if (!NullPointUtils.isEmpty(item.users)) {
            val itemSize = item.users.size - 1
            var i = 0
            // After the post-increment, i counts from 1. The loop appends at most users[0] through
            // users[2] and breaks once i reaches 4.
            while (i++ <= itemSize) {
                if (i > 3) break
                name.append(item.users[i - 1].name).append("、")
            }
            name.deleteCharAt(name.length - 1)
            if (item.users.size > 3) {
                name.append("等${item.users.size}位")
            }
        } else {
            name.append(item.name)
        }
        holder.setText(
            R.id.ry_tv_passenger, name
        )
        //车牌号
        holder.setText(R.id.ry_tv_plate_no, item.plateNo)

        //订单类型/任务类型
        holder.setText(R.id.ry_tv_use_car_type, item.orderSubTypeStr+"/"+item.taskTypeStr)
        // 仅订单子类型为2时可能显示用车类型
        val temp = item.orderSubType != 2
        holder.setGone(R.id.ry_ll_use_car_type, temp)
        // The use-car-type row is visible only when orderSubType is 2 and showTaskResult is false.
        // It therefore never shows together with the task-result row, which needs showTaskResult
        // to be true.
        if (item.orderSubType == 2) {
            holder.setGone(R.id.ry_ll_use_car_type, showTaskResult)
        }

        //任务结果
        holder.setText(
            R.id.ry_tv_task_result,
            when (item.orderResult) {
                // An orderResult of 8 replaces orderStatusStr with a fixed "car returned" label.
                8 -> "已还车"
                else -> item.orderStatusStr
            }
        )
        holder.setGone(R.id.ry_ll_task_result, !showTaskResult)
    }
}
