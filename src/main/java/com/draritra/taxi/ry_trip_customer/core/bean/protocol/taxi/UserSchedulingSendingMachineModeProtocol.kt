/*
 * Ties UserSchedulingSendingMachineModeRequest to a scheduling-mode rule query under /customer,
 * sent as GET. It shares its description with UserSchedulingModeProtocol, but the two call
 * different routes.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.UserSchedulingSendingMachineModeRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 运营规则-用户调度模式
 */
class UserSchedulingSendingMachineModeProtocol :
    RyTaxiBaseProtocol<UserSchedulingSendingMachineModeRequest>() {

    /**
     * This path ends like UserSchedulingModeProtocol's, so keep the /customer prefix when editing.
     */
    override fun getPath(): String = "/customer/operating/rules/userSchedulingMode"

    /**
     * Overridden to GET instead of the base default.
     */
    override fun getEnumRequest(): EnumRequest = EnumRequest.GET
}
