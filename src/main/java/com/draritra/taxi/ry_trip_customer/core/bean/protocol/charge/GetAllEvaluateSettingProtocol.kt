/*
 * Describes fetching all evaluation settings as a GET with the type parameter bound to Any, so the
 * class is tied to no dedicated request class.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class GetAllEvaluateSettingProtocol : RyEnergyBaseProtocol<Any>() {

    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/GetAllEvaluateSetting"
    }
}
