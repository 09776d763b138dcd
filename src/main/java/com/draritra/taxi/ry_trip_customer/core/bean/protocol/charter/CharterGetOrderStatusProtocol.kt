/*
 * Ties CharterGetOrderStatusRequest to the charter order-status path; unlike the online protocols
 * marked GET, it keeps the inherited request method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterGetOrderStatusRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 包车订单状态
 */
class CharterGetOrderStatusProtocol : RyTaxiBaseProtocol<CharterGetOrderStatusRequest>() {
    override fun getPath(): String = "/order/charter/getOrderStatus"
}
