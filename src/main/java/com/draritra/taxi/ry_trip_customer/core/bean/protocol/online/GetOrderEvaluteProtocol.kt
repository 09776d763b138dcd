/*
 * Protocol for reading an order's evaluation: it binds GetOrderEvaluateRequest to the
 * getOrderEvalute path and overrides getEnumRequest to GET, while everything else comes from
 * RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.online

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.GetOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class GetOrderEvaluteProtocol : RyTaxiBaseProtocol<GetOrderEvaluateRequest>() {

    override fun getEnumRequest(): EnumRequest = EnumRequest.GET

    override fun getPath(): String = "/order/user/getOrderEvalute"

}
