/*
 * Pairs ChangeDepartureCheckRequest with the path /order/taxi/changeDepartureCheck; the request
 * method and all other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.ChangeDepartureCheckRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 改变出发地验证接口
 */
class ChangeDepartureCheckProtocol : RyTaxiBaseProtocol<ChangeDepartureCheckRequest>() {
    override fun getPath(): String = "/order/taxi/changeDepartureCheck"
}
