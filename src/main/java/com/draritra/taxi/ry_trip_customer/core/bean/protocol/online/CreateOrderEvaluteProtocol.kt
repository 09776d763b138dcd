/*
 * Protocol binding CreateOrderEvaluateRequest to the createOrderEvalute path; it overrides only
 * the path, so everything else comes from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.online

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

class CreateOrderEvaluteProtocol : RyTaxiBaseProtocol<CreateOrderEvaluateRequest>() {

    override fun getPath(): String = "/order/user/createOrderEvalute"

}
