/*
 * Binds GetAllNotifyInfoRequest to RyTaxiBaseProtocol with a fixed AppUser path; getEnumRequest
 * returns POST explicitly, as does UpdateAllNotifyPopUpProtocol, which shares the same path
 * prefix.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.main

import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.GetAllNotifyInfoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取弹窗消息
 */
class GetAllNotifyInfoProtocol : RyTaxiBaseProtocol<GetAllNotifyInfoRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/AppUser/GetAllNotifyInfo"
    }

    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.POST
    }
}
