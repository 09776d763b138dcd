/*
 * Describes the lookup of a single charge order as a GET on the energy base protocol, with its own
 * request type.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetChargeOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class GetChargeOrderInfoProtocol : RyEnergyBaseProtocol<GetChargeOrderInfoRequest>() {

    /**
     * Explicit GET; without this override the base class's method would apply to the order lookup.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/GetChargeOrderInfo"
    }
}
