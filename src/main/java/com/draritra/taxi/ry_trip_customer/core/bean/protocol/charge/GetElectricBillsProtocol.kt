/*
 * Describes the electric bills lookup as a GET to a fixed path on the energy base protocol, with a
 * dedicated request type.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetElectricBillsRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class GetElectricBillsProtocol : RyEnergyBaseProtocol<GetElectricBillsRequest>() {

    /**
     * Explicit GET; protocols in this package that leave this out take the base class's method.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/GetElectricBills"
    }
}
