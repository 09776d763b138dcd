/*
 * Binds one internal order row: order number, use time, order type, end address, a status line and
 * a passenger summary. listMode chooses audit or dispatch status and hides the order-type row in
 * mode 3. serviceTypeCode picks the time format and whether the end address shows.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter

import app.link.DateUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.InternalOrderListInfo
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 *适配器
 */
class InternalOrderListAdapter(data: ArrayList<InternalOrderListInfo>,val listMode: Int) :
    RyBaseAdapter<InternalOrderListInfo, BaseViewHolder>(R.layout.ry_internal_item_order_list, data) {
    override fun convert(holder: BaseViewHolder, item: InternalOrderListInfo) {
        // 订单号
        holder.setText(R.id.ry_tv_order_no, item.orderNo)
        // 用车时间
        if (item.serviceTypeCode == 1 || item.serviceTypeCode == 2) {
            // 只显示日期
            holder.setText(
                R.id.ry_tv_use_time, item.useTime.substring(0, 10).replace("-", "/")
            )
        } else {
            // Other service types keep the clock time, with "yyyy-MM-dd HH:mm:ss" reformatted to
            // "yyyy/MM/dd HH:mm". The date-only branch takes the first 10 characters, the
            // yyyy-MM-dd part, and swaps dashes for slashes.
            holder.setText(
                R.id.ry_tv_use_time, DateUtils.reformatLocale(
                    item.useTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy/MM/dd HH:mm"
                )
            )
        }
        // 订单类型
        holder.setText(R.id.ry_tv_order_type, item.useTypeStr)
        // 终点地址
        holder.setText(R.id.ry_tv_end_address, item.end)
        // 按列表模式显示审核状态或派单状态
        when (listMode) {
            // Modes 0 and 1 label the line as audit status. A listMode outside 0–3 matches neither
            // branch and leaves both texts untouched.
            0, 1 -> {
                holder.setText(
                    R.id.ry_tv_order_status_hint,
                    context.getString(R.string.ry_internal_tv_audit_status)
                )
                holder.setText(R.id.ry_tv_order_status, item.getAuditStatusStr())
            }
            2, 3 -> {
                holder.setText(
                    R.id.ry_tv_order_status_hint,
                    context.getString(R.string.ry_internal_tv_order_status)
                )
                holder.setText(R.id.ry_tv_order_status, item.getDispatchStatusStr())
            }
        }
        //乘车人姓名：最多显示三位，超过三位时追加总人数
        val name: StringBuilder = StringBuilder()
        if (!NullPointUtils.isEmpty(item.users)) {
            val itemSize = item.users.size - 1
            var i = 0
            // The post-increment makes i start at 1, so users[i - 1] begins at index 0. With 5
            // users, names 0–2 are appended and the loop breaks when i reaches 4. With 2 users,
            // both are appended and the loop stops once i passes itemSize.
            while (i++ <= itemSize) {
                if (i > 3) break
                name.append(item.users[i - 1].name).append("、")
            }
            // Drops the separator after the last name, so "A、B、C、" becomes "A、B、C", and 5 users
            // then add "等5位".
            name.deleteCharAt(name.length - 1)
            if (item.users.size > 3){
                name.append("等${item.users.size}位")
            }
        } else {
            name.append(item.name)
        }
        holder.setText(
            R.id.ry_tv_passenger,name
        )
        // 这些服务类型不显示终点地址
        when (item.serviceTypeCode) {
            // Service types 7, 8, 9 and 21 hide the end-address row, and all others show it.
            7, 8, 9, 21 -> {
                holder.setGone(R.id.ry_ll_end_address, true)
            }
            else -> holder.setGone(R.id.ry_ll_end_address, false)
        }
        //续单标识
        holder.setGone(R.id.ry_tv_renewal, item.isShipment != 3)
        // 该列表模式下不显示订单类型
        holder.setGone(R.id.ry_ll_order_type, listMode == 3)
    }
}
