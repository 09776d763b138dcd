/*
 * Binds AddSildersHitsRequest to RyTaxiBaseProtocol with a fixed marketing path and returns GET
 * from getEnumRequest; MenuClickStatisticsProtocol uses the same path without the ForTaxi suffix.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.main

import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.AddSildersHitsRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class AddSildersHitsProtocol : RyTaxiBaseProtocol<AddSildersHitsRequest>() {
    override fun getPath(): String {
        return "/marketing/points/advertisement/addHitsForTaxi"
    }

    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }
}
