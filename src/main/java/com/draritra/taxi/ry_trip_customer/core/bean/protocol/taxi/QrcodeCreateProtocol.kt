/*
 * Pairs QrcodeCreateRequest with the path /order/taxi/qrcodeCreate; the request method and all
 * other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.QrcodeCreateRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 创建扫码订单接口
 */
class QrcodeCreateProtocol : RyTaxiBaseProtocol<QrcodeCreateRequest>() {
    override fun getPath(): String = "/order/taxi/qrcodeCreate"
}
