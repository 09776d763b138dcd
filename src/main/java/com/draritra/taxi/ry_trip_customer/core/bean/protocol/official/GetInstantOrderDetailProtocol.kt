/*
 * Ties GetInstantOrderDetailRequest to the instant getOrderDetail path; unlike the online
 * order-info protocol, it does not switch the request method to GET.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.official

import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.GetInstantOrderDetailRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 即时用车订单详情
 */
class GetInstantOrderDetailProtocol : RyTaxiBaseProtocol<GetInstantOrderDetailRequest>() {
    override fun getPath(): String = "/order/instant/getOrderDetail"
}
