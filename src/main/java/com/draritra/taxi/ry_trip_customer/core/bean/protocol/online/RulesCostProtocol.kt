/*
 * Pairs RulesCostRequest with the path /order/online/rulesCost; the request method and all other
 * behaviour are inherited from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.online

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.RulesCostRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 规则预估费用
 */
class RulesCostProtocol : RyTaxiBaseProtocol<RulesCostRequest>() {

    override fun getPath(): String = "/order/online/rulesCost"
}
