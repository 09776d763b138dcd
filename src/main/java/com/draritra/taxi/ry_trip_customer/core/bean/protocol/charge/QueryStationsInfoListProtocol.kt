/*
 * Binds QueryStationsInfoListRequest to the Electric charging station list path on
 * RyEnergyBaseProtocol. It overrides only getPath, so the request method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.QueryStationsInfoListRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 获取充电地址列表 - 充电桩
 */
class QueryStationsInfoListProtocol: RyEnergyBaseProtocol<QueryStationsInfoListRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/Electric/QueryStationsInfoList"
    }
}
