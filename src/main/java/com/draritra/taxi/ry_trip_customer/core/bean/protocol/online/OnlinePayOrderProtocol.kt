/*
 * Sits under the online package but binds OnlinePayOrderRequest to a path under /order/epay; the
 * inherited request method is kept.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.online

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.OnlinePayOrderRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 网约车支付订单接口
 */
class OnlinePayOrderProtocol : RyTaxiBaseProtocol<OnlinePayOrderRequest>() {

    override fun getPath(): String = "/order/epay/onlinePayOrder"
}
