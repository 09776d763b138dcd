/*
 * Pairs QrcodeCheckRequest with the path /order/taxi/qrcodeCheck; the request method and all other
 * behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.QrcodeCheckRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 校验码牌接口
 */
class QrcodeCheckProtocol : RyTaxiBaseProtocol<QrcodeCheckRequest>() {
    override fun getPath(): String = "/order/taxi/qrcodeCheck"
}
