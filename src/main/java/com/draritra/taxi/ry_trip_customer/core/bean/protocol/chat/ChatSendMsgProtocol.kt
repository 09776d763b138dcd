/*
 * Ties ChatSendMsgRequest to the chat sendMsg path; only getPath is overridden, which leaves the
 * request method inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat

import com.draritra.taxi.ry_trip_customer.core.bean.other.chat.request.ChatSendMsgRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 发送聊天信息
 */
class ChatSendMsgProtocol : RyTaxiBaseProtocol<ChatSendMsgRequest>() {
    override fun getPath(): String = "/order/chat/sendMsg"
}
