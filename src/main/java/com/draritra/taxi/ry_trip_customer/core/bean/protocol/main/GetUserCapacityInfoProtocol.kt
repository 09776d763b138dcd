/*
 * Binds GetUserCapacityInfoRequest to RyTaxiBaseProtocol with a fixed order audit path and
 * overrides getEnumRequest to return GET; default headers are inherited unchanged.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.main

import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.GetUserCapacityInfoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取用户各项认证能力
 */
class GetUserCapacityInfoProtocol : RyTaxiBaseProtocol<GetUserCapacityInfoRequest>() {
    override fun getPath(): String {
        return "/order/audit/userCapacityInfo"
    }

    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }
}
