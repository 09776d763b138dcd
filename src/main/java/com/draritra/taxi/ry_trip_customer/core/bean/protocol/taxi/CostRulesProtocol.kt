/*
 * Pairs CostRulesRequest with the path /order/taxi/costRules; the request method and all other
 * behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.CostRulesRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 计费规则接口
 */
class CostRulesProtocol : RyTaxiBaseProtocol<CostRulesRequest>() {
    override fun getPath(): String = "/order/taxi/costRules"
}
