/*
 * Typed on Any, so no request class is bound; it has a fixed vehicle statistics path, with
 * getEnumRequest returning GET.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal

import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取车辆统计数据
 */
class GetStatisticsDataOfVehProtocol : RyTaxiBaseProtocol<Any>(){
    override fun getPath(): String {
        return "/api/WeChat/Base/GetStatisticsDataOfVeh"
    }

    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }
}
