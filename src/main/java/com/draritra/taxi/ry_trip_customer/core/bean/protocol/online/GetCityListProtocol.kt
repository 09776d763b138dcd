/*
 * Binds GetCityListRequest to the online getCityList path and, unlike the charter and chat
 * protocols, switches the request method to GET.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.online

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.GetCityListRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取开通城市列表
 */
class GetCityListProtocol : RyTaxiBaseProtocol<GetCityListRequest>() {

    override fun getPath(): String = "/order/online/getCityList"

    /**
     * Replaces whatever method RyTaxiBaseProtocol would otherwise choose.
     */
    override fun getEnumRequest(): EnumRequest = EnumRequest.GET
}
