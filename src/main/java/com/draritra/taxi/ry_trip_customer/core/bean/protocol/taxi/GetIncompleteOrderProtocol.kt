/*
 * Pairs GetIncompleteOrderRequest with the path /order/taxi/getIncompleteOrder; the request method
 * and all other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetIncompleteOrderRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 查询未完服订单接口
 */
class GetIncompleteOrderProtocol : RyTaxiBaseProtocol<GetIncompleteOrderRequest>() {
    override fun getPath(): String = "/order/taxi/getIncompleteOrder"
}
