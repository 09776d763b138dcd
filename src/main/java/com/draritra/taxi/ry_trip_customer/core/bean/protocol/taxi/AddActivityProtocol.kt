/*
 * Sends AddActivityRequest to /marketing/activity/addActivity, a marketing path rather than an
 * order one, using the request method inherited from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.AddActivityRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 领取免单活动接口
 */
class AddActivityProtocol : RyTaxiBaseProtocol<AddActivityRequest>() {
    override fun getPath(): String = "/marketing/activity/addActivity"
}
