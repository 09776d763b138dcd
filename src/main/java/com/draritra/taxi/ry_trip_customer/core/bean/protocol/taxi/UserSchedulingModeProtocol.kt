/*
 * Ties UserSchedulingModeRequest to the user scheduling-mode rule query on the /order/taxi route,
 * and sends it as GET.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.UserSchedulingModeRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 运营规则-用户调度模式
 */
class UserSchedulingModeProtocol : RyTaxiBaseProtocol<UserSchedulingModeRequest>() {
    /**
     * UserSchedulingSendingMachineModeProtocol ends in the same segment but calls a /customer
     * route.
     */
    override fun getPath(): String = "/order/taxi/userSchedulingMode"

    /**
     * Overrides the base class default method.
     */
    override fun getEnumRequest(): EnumRequest = EnumRequest.GET
}
