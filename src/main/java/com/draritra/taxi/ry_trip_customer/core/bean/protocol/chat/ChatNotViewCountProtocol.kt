/*
 * Binds ChatNotViewCountRequest to the chat notViewCount path and overrides nothing besides
 * getPath; all other settings are inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat

import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatNotViewCountRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 未读聊天信息数
 */
class ChatNotViewCountProtocol : RyTaxiBaseProtocol<ChatNotViewCountRequest>() {
    override fun getPath(): String = "/order/chat/notViewCount"
}
