/*
 * Binds CharterPayOrderRequest to the charter pay path; this is its only override, so the request
 * method is the inherited one.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterPayOrderRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 包车订单支付（预付款或尾款）
 */
class CharterPayOrderProtocol : RyTaxiBaseProtocol<CharterPayOrderRequest>() {
    override fun getPath(): String = "/order/charter/pay"
}
