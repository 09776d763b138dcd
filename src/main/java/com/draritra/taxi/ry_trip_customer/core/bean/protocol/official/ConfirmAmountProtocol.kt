/*
 * Sits with the official protocols but binds ConfirmAmountRequest to a path under /order/instant;
 * only the path is overridden.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.official

import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.ConfirmAmountRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 确认订单费用
 */
class ConfirmAmountProtocol : RyTaxiBaseProtocol<ConfirmAmountRequest>() {
    override fun getPath(): String = "/order/instant/confirmAmount"
}
