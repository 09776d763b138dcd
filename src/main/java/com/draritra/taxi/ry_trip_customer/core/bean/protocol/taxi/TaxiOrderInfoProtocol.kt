/*
 * Pairs TaxiOrderInfoRequest with the path /order/taxi/orderInfo; the request method and all other
 * behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiOrderInfoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 获取订单详情接口
 */
class TaxiOrderInfoProtocol : RyTaxiBaseProtocol<TaxiOrderInfoRequest>() {
    override fun getPath(): String = "/order/taxi/orderInfo"
}
