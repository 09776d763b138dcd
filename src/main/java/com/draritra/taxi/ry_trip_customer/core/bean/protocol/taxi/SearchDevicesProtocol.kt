/*
 * Pairs SearchDevicesRequest with the path /order/taxi/searchDevices; the request method and all
 * other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.SearchDevicesRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 查询附近在线车辆接口
 */
class SearchDevicesProtocol : RyTaxiBaseProtocol<SearchDevicesRequest>() {
    override fun getPath(): String = "/order/taxi/searchDevices"
}
