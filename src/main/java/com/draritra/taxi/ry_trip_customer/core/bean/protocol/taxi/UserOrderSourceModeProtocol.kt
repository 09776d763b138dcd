/*
 * Ties UserOrderSourceModeRequest to the operating-rules query for user ordering channels, and
 * sends it as GET.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.UserOrderSourceModeRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 运营规则-用户下单渠道
 */
class UserOrderSourceModeProtocol : RyTaxiBaseProtocol<UserOrderSourceModeRequest>() {
    /**
     * This lives under /ordercenter/openapi, unlike the /order routes used by the sibling taxi
     * protocols.
     */
    override fun getPath(): String = "/ordercenter/openapi/operating/rules/userOrderSourceMode"
    /**
     * Overridden to GET; protocols without this override use the base class default.
     */
    override fun getEnumRequest(): EnumRequest = EnumRequest.GET
}
