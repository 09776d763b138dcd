/*
 * Ties GetLastPlateNumRequest to the GetLastPlateNum path under the WeChat Electric API and sets
 * GET as the request method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetLastPlateNumRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class GetLastPlateNumProtocol: RyTaxiBaseProtocol<GetLastPlateNumRequest>() {

    override fun getPath(): String =
        "/api/WeChat/Electric/GetLastPlateNum"

    /**
     * Replaces RyTaxiBaseProtocol's getEnumRequest; protocols here without this override keep the
     * base class's method instead.
     */
    override fun getEnumRequest(): EnumRequest =
        EnumRequest.GET
}
