/*
 * Binds GetSildersRequest to RyTaxiBaseProtocol with a fixed Publish path and overrides
 * getEnumRequest to return GET, while headers stay as inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.main

import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.GetSildersRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取轮播图
 */
class GetSildersProtocol : RyTaxiBaseProtocol<GetSildersRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/Publish/GetSilders"
    }

    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }
}
