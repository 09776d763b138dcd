/*
 * Pairs ChatNewestChatRequest with the chat newestChat path; the request method stays the one
 * RyTaxiBaseProtocol provides.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat

import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatNewestChatRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 最新一条聊天信息
 */
class ChatNewestChatProtocol : RyTaxiBaseProtocol<ChatNewestChatRequest>() {
    override fun getPath(): String = "/order/chat/newestChat"
}
