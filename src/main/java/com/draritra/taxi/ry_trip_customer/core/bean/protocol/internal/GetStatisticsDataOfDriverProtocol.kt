/*
 * Binds GetStatisticsDataOfDriverRequest to RyTaxiBaseProtocol with a fixed path; unlike the order
 * and vehicle statistics protocols, it does not override getEnumRequest.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetStatisticsDataOfDriverRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 获取司机统计数据
 */
class GetStatisticsDataOfDriverProtocol : RyTaxiBaseProtocol<GetStatisticsDataOfDriverRequest>(){
    override fun getPath(): String {
        return "/api/WeChat/Base/GetStatisticsDataOfDriver"
    }
}
