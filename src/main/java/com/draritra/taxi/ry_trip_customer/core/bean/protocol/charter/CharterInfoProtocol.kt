/*
 * Gives CharterInfoRequest the charter order-info path; the request method and everything else
 * stay inherited from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterInfoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 包车订单详情
 */
class CharterInfoProtocol : RyTaxiBaseProtocol<CharterInfoRequest>() {
    override fun getPath(): String = "/order/charter/getOrderInfo"
}
