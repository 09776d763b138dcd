/*
 * Pairs OrderCancelReasonRequest with the path /order/taxi/cancelReason; the request method and
 * all other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OrderCancelReasonRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 查询订单取消原因接口
 */
class OrderCancelReasonProtocol : RyTaxiBaseProtocol<OrderCancelReasonRequest>() {
    override fun getPath(): String = "/order/taxi/cancelReason"
}
