/*
 * Pairs OrderCancelRuleRequest with the path /order/taxi/cancelRule; the request method and all
 * other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OrderCancelRuleRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 查询取消规则接口
 */
class OrderCancelRuleProtocol : RyTaxiBaseProtocol<OrderCancelRuleRequest>() {
    override fun getPath(): String = "/order/taxi/cancelRule"
}
