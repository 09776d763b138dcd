/*
 * Describes the charge order list lookup as a GET to a fixed path on the energy base protocol,
 * with a dedicated request type.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetChargeOrdersRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class GetChargeOrdersProtocol : RyEnergyBaseProtocol<GetChargeOrdersRequest>() {

    /**
     * Overridden to GET, as the single order lookup and the bills lookup are.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/GetChargeOrdersV2"
    }
}
