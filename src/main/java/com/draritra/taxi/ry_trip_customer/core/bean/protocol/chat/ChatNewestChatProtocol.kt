package com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat

import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatNewestChatRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 行程中最新一条聊天消息接口
 */
class ChatNewestChatProtocol : RyTaxiBaseProtocol<ChatNewestChatRequest>() {
    override fun getPath(): String = "/order/chat/newestChat"
}
