/*
 * Sends GetAdGroupRequest to /marketing/points/advertisement/getAdGroup, using the request method
 * and other behaviour inherited from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetAdGroupRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 查询广告组接口
 */
class GetAdGroupProtocol : RyTaxiBaseProtocol<GetAdGroupRequest>() {
    override fun getPath(): String = "/marketing/points/advertisement/getAdGroup"
}
