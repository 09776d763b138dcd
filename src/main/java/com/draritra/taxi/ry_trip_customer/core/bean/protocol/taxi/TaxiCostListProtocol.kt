/*
 * Pairs TaxiCostListRequest with the path /order/taxi/costList; the request method and all other
 * behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiCostListRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 获取费用列表接口
 */
class TaxiCostListProtocol : RyTaxiBaseProtocol<TaxiCostListRequest>() {
    override fun getPath(): String = "/order/taxi/costList"
}
