/*
 * Ties ReCheckWechatWithPayScoreRequest to the ReCheckWechatWithPayScore path; with no
 * getEnumRequest override, the request method is whatever RyTaxiBaseProtocol supplies.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ReCheckWechatWithPayScoreRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

class ReCheckWechatWithPayScoreProtocol: RyTaxiBaseProtocol<ReCheckWechatWithPayScoreRequest>() {

    override fun getPath(): String =
        "/api/WeChat/Electric/ReCheckWechatWithPayScore"
}
