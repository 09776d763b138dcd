/*
 * Declares the Electric station service query path on RyEnergyBaseProtocol, typed on Any rather
 * than a dedicated request class. It overrides the request method to GET.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 查询电站服务 - 充电桩
 */
class QueryStationServiceProtocol: RyEnergyBaseProtocol<Any>(){
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/QueryStationService"
    }
}
