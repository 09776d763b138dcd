/*
 * Binds the GetChargeOrderInfoRequest type to the Electric GetSimpleChargeOrderInfo path on
 * RyEnergyBaseProtocol. It overrides getEnumRequest to GET, so this class sets both the endpoint
 * and the method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetChargeOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获得充电桩订单信息
 */
class GetSimpleChargeOrderInfoProtocol: RyEnergyBaseProtocol<GetChargeOrderInfoRequest>() {
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/GetSimpleChargeOrderInfo"
    }
}
