package com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat

import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatUpdateViewStatusRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 聊天消息标记已读接口
 */
class ChatUpdateViewStatusProtocol : RyTaxiBaseProtocol<ChatUpdateViewStatusRequest>() {
    override fun getPath(): String = "/order/chat/updateViewStatus"
}
