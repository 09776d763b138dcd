/*
 * Maps the count of charging call to its path and inherits the request method from the energy base
 * protocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetCountOfChargingRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class GetCountOfChargingProtocol : RyEnergyBaseProtocol<GetCountOfChargingRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/Electric/GetCountOfCharging"
    }
}
