/*
 * Binds QueryGroundLockAuthRequest to the Electric ground-lock permission query path on
 * RyEnergyBaseProtocol. It overrides only getPath and inherits the request method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryGroundLockAuthRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 查询地锁权限
 */
class QueryGroundLockAuthProtocol : RyEnergyBaseProtocol<QueryGroundLockAuthRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/Electric/QueryGroundLockAuth"
    }

}
