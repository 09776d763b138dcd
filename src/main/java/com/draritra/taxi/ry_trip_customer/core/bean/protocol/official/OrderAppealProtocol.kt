/*
 * Pairs OrderAppealRequest with the instant appeal path; getPath is the sole override, so the
 * request method stays inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.official

import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.OrderAppealRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 订单费用申诉
 */
class OrderAppealProtocol : RyTaxiBaseProtocol<OrderAppealRequest>() {
    override fun getPath(): String = "/order/instant/appeal"
}
