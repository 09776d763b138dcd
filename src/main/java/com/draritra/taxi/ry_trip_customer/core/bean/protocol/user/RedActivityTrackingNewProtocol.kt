/*
 * Ties RedActivityTrackingNewRequest to the passenger red-packet activity route under /api/WeChat,
 * built on RyEnergyBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.RedActivityTrackingNewRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 乘客红包活动参与情况
 */
class RedActivityTrackingNewProtocol : RyEnergyBaseProtocol<RedActivityTrackingNewRequest>() {
    override fun getPath(): String = "/api/WeChat/RedPack/RedActivityTrackingNew"
}
