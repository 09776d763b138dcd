/*
 * Points the pay score status check at its path, typed on the shared base JSON request rather than
 * on a dedicated request class.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class CheckPayScoreStatusProtocol : RyEnergyBaseProtocol<BaseJsonRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/Electric/CheckPayScoreStatus"
    }
}
