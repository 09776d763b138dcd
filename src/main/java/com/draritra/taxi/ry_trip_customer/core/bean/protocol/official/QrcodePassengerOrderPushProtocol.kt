/*
 * Binds QrcodePassengerOrderPushRequest to the instant qrcodePassengerOrderPush path; apart from
 * the path, all request settings come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.official

import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.QrcodePassengerOrderPushRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 扫码推送乘客订单
 */
class QrcodePassengerOrderPushProtocol : RyTaxiBaseProtocol<QrcodePassengerOrderPushRequest>() {
    override fun getPath(): String = "/order/instant/qrcodePassengerOrderPush"
}
