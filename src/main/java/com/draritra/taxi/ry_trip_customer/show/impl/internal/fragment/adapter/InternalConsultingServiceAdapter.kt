/*
 * Binds a consulting question row (title, content, ask time) whose optional parts depend on
 * listMode, which is read again on every bind.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.internal.fragment.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.QuestionInfo
import com.briroria.draritra.lib_common.view.list.adapter.RyBaseAdapter
import com.briroria.ruyueuser.R

/**
 * 顾问服务适配器
 */
class InternalConsultingServiceAdapter(data: ArrayList<QuestionInfo>,var listMode: Int) : RyBaseAdapter<QuestionInfo, BaseViewHolder>(R.layout.ry_internal_item_consulting_service, data) {
    override fun convert(holder: BaseViewHolder, item: QuestionInfo) {
        // 问题标题
        holder.setText(R.id.ry_tv_title,item.Titles)
        // 问题内容
        holder.setText(R.id.ry_tv_content,item.Contents)
        // 提问时间
        holder.setText(R.id.ry_tv_time,item.ConsultTimeStr)
        // Mode 1 hides the ask time, and every other mode shows it.
        holder.setGone(R.id.ry_tv_time,listMode == 1)
        // 未读已读标识
        if (listMode == 3){
            // Only mode 3 toggles the unread badge, hiding it when IsRead is 1. Other modes skip
            // this call, so the badge keeps whatever visibility the view already has.
            holder.setGone(R.id.ry_tv_unread,item.IsRead == 1)
        }
    }
}
