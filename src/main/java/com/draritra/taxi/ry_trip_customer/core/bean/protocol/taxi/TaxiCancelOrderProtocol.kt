/*
 * Pairs TaxiCancelOrderRequest with the path /order/taxi/userCancel; the request method and all
 * other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiCancelOrderRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 取消订单接口
 */
class TaxiCancelOrderProtocol : RyTaxiBaseProtocol<TaxiCancelOrderRequest>() {
    override fun getPath(): String = "/order/taxi/userCancel"
}
