/*
 * Pairs TaxiGetDestinationRequest with the path /order/taxi/destinationList; the request method
 * and all other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiGetDestinationRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 获取送驾目的地列表接口
 */
class TaxiGetDestinationListProtocol : RyTaxiBaseProtocol<TaxiGetDestinationRequest>() {
    override fun getPath(): String = "/order/taxi/destinationList"
}
