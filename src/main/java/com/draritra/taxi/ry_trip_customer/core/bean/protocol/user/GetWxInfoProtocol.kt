/*
 * Ties GetWxInfoRequest to the WeChat info lookup on the /order/user route, and sends it as GET.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetWxInfoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取微信信息
 */
class GetWxInfoProtocol : RyTaxiBaseProtocol<GetWxInfoRequest>() {
    /**
     * Overrides the base default. Unlike BindWithWechatProtocol, this goes through
     * RyTaxiBaseProtocol.
     */
    override fun getEnumRequest(): EnumRequest = EnumRequest.GET

    override fun getPath(): String = "/order/user/getWxInfo"
}
