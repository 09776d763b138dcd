/*
 * Ties TaxiUserCreateRequest to the route where a user creates a ride-hailing order. Everything
 * else is inherited from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 用户创建网约车订单接口协议
 */
class TaxiUserCreateProtocol : RyTaxiBaseProtocol<TaxiUserCreateRequest>() {
    /**
     * The request method is left to the base class default.
     */
    override fun getPath(): String = "/order/taxi/userCreate"
}
