/*
 * Binds CharterCancelOrderRequest to the charter cancel path and overrides nothing else, so the
 * inherited request method applies.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterCancelOrderRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 取消包车订单
 */
class CharterCancelOrderProtocol : RyTaxiBaseProtocol<CharterCancelOrderRequest>() {
    override fun getPath(): String = "/order/charter/cancel"
}
