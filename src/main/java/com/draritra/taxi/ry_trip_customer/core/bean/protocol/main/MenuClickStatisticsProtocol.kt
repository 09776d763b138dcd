/*
 * Binds MenuClickStatisticsRequest to RyTaxiBaseProtocol; getEnumRequest returns GET and getPath
 * gives the marketing addHits path, which AddSildersHitsProtocol extends with a ForTaxi suffix.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.main

import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.MenuClickStatisticsRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class MenuClickStatisticsProtocol : RyTaxiBaseProtocol<MenuClickStatisticsRequest>(){

    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/marketing/points/advertisement/addHits"
    }
}
