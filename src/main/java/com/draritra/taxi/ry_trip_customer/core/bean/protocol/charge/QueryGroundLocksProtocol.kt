/*
 * Binds QueryGroundLocksRequest to the Electric ground-lock status path on RyEnergyBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryGroundLocksRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取地锁状态
 */
class QueryGroundLocksProtocol: RyEnergyBaseProtocol<QueryGroundLocksRequest>() {
    /**
     * The GET here differs from QueryGroundLockAuthProtocol, which keeps the inherited method, so
     * the two lock endpoints are sent differently.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/QueryGroundLocks"
    }

}
