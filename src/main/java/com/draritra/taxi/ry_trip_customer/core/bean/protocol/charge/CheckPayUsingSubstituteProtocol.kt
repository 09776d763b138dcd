/*
 * Maps the substitute pay check to its path on the energy base; it does not set the request method
 * and inherits it instead.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.CheckPayUsingSubstituteRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class CheckPayUsingSubstituteProtocol : RyEnergyBaseProtocol<CheckPayUsingSubstituteRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/Electric/CheckPayUsingSubstitute"
    }
}
