/*
 * Pairs OnlineOrderInfoRequest with the online orderInfo path and sets the request method to GET
 * through getEnumRequest.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.online

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.OnlineOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 网约车订单详情
 */
class OnlineOrderInfoProtocol : RyTaxiBaseProtocol<OnlineOrderInfoRequest>() {

    override fun getPath(): String = "/order/online/orderInfo"

    /**
     * GET, as in the other online lookup protocols.
     */
    override fun getEnumRequest(): EnumRequest = EnumRequest.GET
}
