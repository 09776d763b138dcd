/*
 * Declares the Electric prepay notice path on RyEnergyBaseProtocol with the request type Any, so
 * no dedicated request class is bound. It overrides the method to GET.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 预付通知
 */
class PrepayNoticeProtocol: RyEnergyBaseProtocol<Any>(){
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/PrepayNotice"
    }
}
