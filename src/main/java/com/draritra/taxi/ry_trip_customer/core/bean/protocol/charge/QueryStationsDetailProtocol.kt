/*
 * Binds QueryStationsDetailRequest to the Electric station detail path on RyEnergyBaseProtocol and
 * overrides getEnumRequest to GET. QueryStationsInfoListProtocol, by contrast, keeps the inherited
 * method for the station list.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryStationsDetailRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 充电桩详情
 */
class QueryStationsDetailProtocol: RyEnergyBaseProtocol<QueryStationsDetailRequest>() {
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/QueryStationsDetail"
    }
}
