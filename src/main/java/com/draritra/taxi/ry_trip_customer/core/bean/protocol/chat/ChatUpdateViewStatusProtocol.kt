/*
 * Pairs ChatUpdateViewStatusRequest with the chat updateViewStatus path; the request method and
 * other settings come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat

import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatUpdateViewStatusRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 聊天信息置为已读
 */
class ChatUpdateViewStatusProtocol : RyTaxiBaseProtocol<ChatUpdateViewStatusRequest>() {
    override fun getPath(): String = "/order/chat/updateViewStatus"
}
