/*
 * Pairs CharterSubInfoRequest with the charter sub-order info path, leaving the request method and
 * other settings to RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterSubInfoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 包车子订单（某一天）详情
 */
class CharterSubInfoProtocol : RyTaxiBaseProtocol<CharterSubInfoRequest>() {
    override fun getPath(): String = "/order/charter/getSubOrderInfo"
}
