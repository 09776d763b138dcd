/*
 * Sends GetDetailOfActivityRequest to /marketing/activity/getDetailOfActivity, using the request
 * method and other behaviour inherited from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetDetailOfActivityRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 查看活动详情接口
 */
class GetDetailOfActivityProtocol : RyTaxiBaseProtocol<GetDetailOfActivityRequest>() {
    override fun getPath(): String = "/marketing/activity/getDetailOfActivity"
}
