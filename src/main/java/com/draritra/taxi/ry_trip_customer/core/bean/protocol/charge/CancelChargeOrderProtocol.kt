/*
 * Describes the cancel charge order call as a GET on the energy base protocol, with a cancel
 * request object as its payload.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.CancelChargeOrderRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class CancelChargeOrderProtocol : RyEnergyBaseProtocol<CancelChargeOrderRequest>() {

    /**
     * Overridden so that the cancel call is sent as GET rather than with the base class's method.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/CancelChargeOrder"
    }
}
