/*
 * Binds GetListOfNoOrderTripForUserRequest to RyTaxiBaseProtocol with a fixed NoOrder path, the
 * same segment PostNoOrderTripForUserProtocol posts to; method and headers are inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.GetListOfNoOrderTripForUserRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 获取网约车个人行程单列表
 */
class GetListOfNoOrderTripForUserProtocol : RyTaxiBaseProtocol<GetListOfNoOrderTripForUserRequest>(){
    override fun getPath(): String {
        return "/api/WeChat/NoOrder/GetListOfNoOrderTripForUser"
    }
}
