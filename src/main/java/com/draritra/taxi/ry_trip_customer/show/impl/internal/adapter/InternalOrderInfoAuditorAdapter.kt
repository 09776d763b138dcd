/*
 * Binds each auditor of an order as a timeline step with connecting lines, a detail text, and a
 * marker and text colour chosen by isAuditing.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

class InternalOrderInfoAuditorAdapter(auditorList: ArrayList<AuditorInfo>) : RyBaseAdapter<AuditorInfo, BaseViewHolder>(R.layout.ry_internal_item_order_info_auditor,auditorList){

    var auditors: ArrayList<AuditorInfo> = auditorList

    override fun convert(holder: BaseViewHolder, item: AuditorInfo) {
        // The first row drops its top line and the last row of auditors drops its bottom line, so
        // the connector starts and ends at the outer steps.
        holder.setVisible(R.id.ry_view_top_line,holder.layoutPosition != 0)
        holder.setVisible(R.id.ry_view_bottom_line,holder.layoutPosition != (auditors.size-1))
        // For name A, account 7, status S, auditStatus 1, remark R and time T the text is
        // A(7)：S，R, a line break, then T; other statuses stop after S.
        val stringBuilder = StringBuilder()
        stringBuilder.append(item.name)
        stringBuilder.append("(")
        stringBuilder.append(item.accountId)
        stringBuilder.append(")：")
        stringBuilder.append(item.getAuditorStatusStr())
        if (item.auditStatus==1||item.auditStatus==2){
            // An empty remark omits the comma as well, but the time line is still added.
            if (!NullPointUtils.isEmpty(item.remark)){
                stringBuilder.append("，")
                stringBuilder.append(item.remark)
            }
            stringBuilder.append("\n")
            stringBuilder.append(item.auditTime)
        }
        holder.setText(R.id.ry_tv_auditor_detail,stringBuilder.toString())
        if (item.isAuditing){
                holder.setImageResource(R.id.ry_iv_auditing,R.drawable.ry_internal_cb_passenger_checked)
                holder.setTextColor(R.id.ry_tv_auditor_detail,ContextCompat.getColor(context,R.color.ry_primary_color))
        }else{
            holder.setImageResource(R.id.ry_iv_auditing,R.drawable.ry_internal_ic_gray_circle)
            holder.setTextColor(R.id.ry_tv_auditor_detail,ContextCompat.getColor(context,R.color.ry_color_666666_ff))
        }
    }
}
