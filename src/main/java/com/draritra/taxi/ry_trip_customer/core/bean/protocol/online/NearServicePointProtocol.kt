/*
 * Binds NearServicePointRequest to the online nearServicePoint path; getEnumRequest is overridden
 * to GET, so this call does not use RyTaxiBaseProtocol's method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.online

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.NearServicePointRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 查询附近是否开通服务
 */
class NearServicePointProtocol : RyTaxiBaseProtocol<NearServicePointRequest>() {

    override fun getPath(): String = "/order/online/nearServicePoint"

    override fun getEnumRequest(): EnumRequest = EnumRequest.GET
}
