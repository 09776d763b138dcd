/*
 * Binds GetListOfChargingRequest to the Electric path that lists charging sessions in use, on
 * RyEnergyBaseProtocol. Only the path is overridden, and the request method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetListOfChargingRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 获取当前正在使用的列表 - 充电桩
 */
class GetListOfChargingProtocol: RyEnergyBaseProtocol<GetListOfChargingRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/Electric/GetListOfCharging"
    }
}
