/*
 * Pairs PassengerCardListRequest with the path /order/taxi/passengerCardList; the request method
 * and all other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.PassengerCardListRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 获取乘客权益卡列表接口
 */
class PassengerCardListProtocol : RyTaxiBaseProtocol<PassengerCardListRequest>() {
    override fun getPath(): String = "/order/taxi/passengerCardList"
}
