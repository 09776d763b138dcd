/*
 * Binds RouteRuleRequest to the server path /order/online/routeRule and overrides the request
 * method to EnumRequest.GET; everything else comes from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.online

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.RouteRuleRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取城市规则
 */
class RouteRuleProtocol : RyTaxiBaseProtocol<RouteRuleRequest>() {

    override fun getPath(): String = "/order/online/routeRule"

    override fun getEnumRequest(): EnumRequest = EnumRequest.GET
}
