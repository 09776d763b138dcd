/*
 * Pairs OnLineCarRunTypeRequest with the path /order/personal/onLineCarRunType and overrides the
 * request method to EnumRequest.GET; all other behaviour is inherited from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.personal

import com.draritra.taxi.ry_trip_customer.core.bean.other.personal.request.OnLineCarRunTypeRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 个人用车-网约车用车类型
 */
class OnLineCarRunTypeProtocol : RyTaxiBaseProtocol<OnLineCarRunTypeRequest>() {

    override fun getPath(): String = "/order/personal/onLineCarRunType"

    override fun getEnumRequest(): EnumRequest = EnumRequest.GET
}
