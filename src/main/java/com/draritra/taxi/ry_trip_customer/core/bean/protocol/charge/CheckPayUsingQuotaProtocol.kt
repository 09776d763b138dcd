/*
 * Maps the quota pay check to its path on the energy base protocol and overrides nothing except
 * the path.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.CheckPayUsingQuotaRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class CheckPayUsingQuotaProtocol : RyEnergyBaseProtocol<CheckPayUsingQuotaRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/Electric/CheckPayUsingQuota"
    }
}
