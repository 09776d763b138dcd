/*
 * Typed on the plain BaseJsonRequest rather than a dedicated request bean, and bound to the chat
 * expressionsList path.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.chat

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 常用语列表
 */
class ChatExpressionsListProtocol : RyTaxiBaseProtocol<BaseJsonRequest>() {
    override fun getPath(): String = "/order/chat/expressionsList"
}
