/*
 * Binds QueryDropLockRequest to the Electric drop-lock query path on RyEnergyBaseProtocol. Only
 * getPath is overridden, so the method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryDropLockRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 查询降锁
 */
class QueryDropLockProtocol: RyEnergyBaseProtocol<QueryDropLockRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/Electric/QueryDropLock"
    }
}
