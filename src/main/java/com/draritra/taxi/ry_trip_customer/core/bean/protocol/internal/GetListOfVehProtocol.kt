/*
 * Binds GetListOfVehRequest to RyTaxiBaseProtocol with a fixed path, and overrides getEnumRequest
 * to return GET in place of the inherited method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetListOfVehRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 初始化、获取车型列表
 */
class GetListOfVehProtocol : RyTaxiBaseProtocol<GetListOfVehRequest>(){
    override fun getPath(): String {
        return "/api/WeChat/Base/GetListOfVeh"
    }

    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }
}
