/*
 * Ties StartChargeOrderRequest to the StartChargeOrder path under the WeChat Electric API and sets
 * GET as the request method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.StartChargeOrderRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class StartChargeOrderProtocol: RyTaxiBaseProtocol<StartChargeOrderRequest>() {

    override fun getPath(): String =
        "/api/WeChat/Electric/StartChargeOrder"

    /**
     * Replaces RyTaxiBaseProtocol's getEnumRequest, so starting a charge order goes out as GET
     * whatever the base class would pick.
     */
    override fun getEnumRequest(): EnumRequest =
        EnumRequest.GET
}
