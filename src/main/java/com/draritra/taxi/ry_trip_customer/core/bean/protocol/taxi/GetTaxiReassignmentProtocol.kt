/*
 * Carries GetOrderStatusRequest to the path /order/taxi/getOrderStatus, with the request method
 * and all other behaviour inherited from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetOrderStatusRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 轮询订单状态（含改派）接口
 */
class GetTaxiReassignmentProtocol : RyTaxiBaseProtocol<GetOrderStatusRequest>() {
    override fun getPath(): String = "/order/taxi/getOrderStatus"
}
