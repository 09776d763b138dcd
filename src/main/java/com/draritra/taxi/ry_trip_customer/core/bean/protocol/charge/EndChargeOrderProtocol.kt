/*
 * Describes ending a charge order as a GET on the energy base protocol, with an end order request
 * as its payload.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.EndChargeOrderRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class EndChargeOrderProtocol : RyEnergyBaseProtocol<EndChargeOrderRequest>() {

    /**
     * GET is set explicitly here; removing this override would make the call fall back to the base
     * class's method.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/EndChargeOrder"
    }
}
