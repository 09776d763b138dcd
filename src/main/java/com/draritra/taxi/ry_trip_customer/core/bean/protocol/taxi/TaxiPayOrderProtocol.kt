/*
 * Ties TaxiPayOrderRequest to the taxi order payment route. All other request behaviour is
 * inherited from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiPayOrderRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 支付订单接口
 */
class TaxiPayOrderProtocol : RyTaxiBaseProtocol<TaxiPayOrderRequest>() {
    /**
     * No method override, so the base class default method applies.
     */
    override fun getPath(): String = "/order/epay/taxiPayOrder"
}
