/*
 * Binds PostNoOrderTripForUserRequest to RyTaxiBaseProtocol with a fixed path, leaving request
 * method and headers to the inherited defaults.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.PostNoOrderTripForUserRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 上传用户打车行程单
 */
class PostNoOrderTripForUserProtocol : RyTaxiBaseProtocol<PostNoOrderTripForUserRequest>(){
    override fun getPath(): String {
        return "/api/WeChat/NoOrder/PostNoOrderTripForUser"
    }
}
