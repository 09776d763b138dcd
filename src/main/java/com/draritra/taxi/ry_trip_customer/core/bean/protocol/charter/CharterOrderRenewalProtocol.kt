/*
 * Maps CharterOrderRenewalRequest to the charter renewal path as its sole override; all other
 * settings follow RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterOrderRenewalRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 包车订单续期
 */
class CharterOrderRenewalProtocol : RyTaxiBaseProtocol<CharterOrderRenewalRequest>() {
    override fun getPath(): String = "/order/charter/renewal"
}
