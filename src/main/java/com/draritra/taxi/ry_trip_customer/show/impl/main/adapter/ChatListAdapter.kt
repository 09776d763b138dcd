/*
 * Binds chat messages to list rows, choosing the sent or received layout from each message's item
 * type and adding a read label only to sent rows.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.main.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.response.ChatContentsResponse
import com.briroria.ruyueuser.R

/**
 *@描述: 聊天记录适配器
 */
internal class ChatListAdapter(data: ArrayList<ChatContentsResponse>) : BaseMultiItemQuickAdapter<ChatContentsResponse, BaseViewHolder>(data) {
    /**
     * Each message's item type must be one of these two values for its row to have a layout.
     */
    init {
        // 2: 发送的消息, 1: 接收的消息
        addItemType(2, R.layout.ry_main_item_chat_send)
        addItemType(1, R.layout.ry_main_item_chat_receive)
    }

    override fun convert(helper: BaseViewHolder, item: ChatContentsResponse) {
        helper.setText(R.id.ry_tv_content, item.content)
        if (helper.itemViewType == 2) {
            // A viewStatus of 0 shows unread; any other value, such as 1, shows read.
            helper.setText(R.id.ry_tv_read_status, if (item.viewStatus == 0) "未读" else "已读")
        }
    }
}
