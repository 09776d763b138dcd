/*
 * Pairs UserCreateRequest with the path /order/online/userCreate; the request method and all other
 * behaviour are inherited from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.online

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.UserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 用户创建网约车订单
 */
class UserCreateProtocol : RyTaxiBaseProtocol<UserCreateRequest>() {

    override fun getPath(): String = "/order/online/userCreate"
}
