/*
 * Binds OnlineCancelOrderRequest to the online cancelOrder path; unlike the online lookups, it
 * does not override getEnumRequest, so the inherited method applies.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.online

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.OnlineCancelOrderRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 取消网约车订单
 */
class OnlineCancelOrderProtocol : RyTaxiBaseProtocol<OnlineCancelOrderRequest>() {

    override fun getPath(): String = "/order/online/cancelOrder"
}
