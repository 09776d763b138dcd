package com.draritra.taxi.ry_trip_customer.core.bean.protocol.order

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.GetIncompleteOrderRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取未完成订单
 */
class CommonGetIncompleteOrderProtocol : RyTaxiBaseProtocol<GetIncompleteOrderRequest>() {

    override fun getPath(): String = "/order/common/getIncompleteOrder"

    override fun getEnumRequest(): EnumRequest = EnumRequest.GET
}
