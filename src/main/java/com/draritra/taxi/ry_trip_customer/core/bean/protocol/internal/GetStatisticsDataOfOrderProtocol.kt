/*
 * Binds GetStatisticsDataOfOrderRequest to RyTaxiBaseProtocol; getPath gives a fixed statistics
 * path and getEnumRequest returns GET, replacing whatever method the base class would pick.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetStatisticsDataOfOrderRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取订单统计数据
 */
class GetStatisticsDataOfOrderProtocol : RyTaxiBaseProtocol<GetStatisticsDataOfOrderRequest>(){
    override fun getPath(): String {
        return "/api/WeChat/Base/GetStatisticsDataOfOrder"
    }

    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }
}
