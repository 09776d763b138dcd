/*
 * Pairs OrderLocationRequest with the path /order/taxi/orderLocation; the request method and all
 * other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OrderLocationRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 查询实时订单位置接口
 */
class OrderLocationProtocol : RyTaxiBaseProtocol<OrderLocationRequest>() {
    override fun getPath(): String = "/order/taxi/orderLocation"
}
