/*
 * Pairs TaxiFixAddressRequest with the path /order/taxi/editAddress; the request method and all
 * other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiFixAddressRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 修改上下车地址接口
 */
class TaxiFixAddressProtocol : RyTaxiBaseProtocol<TaxiFixAddressRequest>() {
    override fun getPath(): String = "/order/taxi/editAddress"
}
