/*
 * Binds GetPlateNoListRequest to the Electric vehicle plate list path on RyEnergyBaseProtocol. It
 * overrides getEnumRequest to GET, so this class fixes both the endpoint and the method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetPlateNoListRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 车辆列表
 */
class GetPlateNoListProtocol: RyEnergyBaseProtocol<GetPlateNoListRequest>() {
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/GetPlateNoList"
    }
}
