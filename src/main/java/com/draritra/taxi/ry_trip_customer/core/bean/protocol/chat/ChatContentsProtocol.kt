/*
 * Binds ChatContentsRequest to the chat chatContents path; only the path is overridden, so the
 * request method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat

import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatContentsRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 聊天记录
 */
class ChatContentsProtocol : RyTaxiBaseProtocol<ChatContentsRequest>() {
    override fun getPath(): String = "/order/chat/chatContents"
}
