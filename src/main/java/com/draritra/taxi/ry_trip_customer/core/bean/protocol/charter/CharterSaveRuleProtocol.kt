/*
 * Connects CharterSaveRuleRequest with the charter saveRule path; only the path is set here, and
 * the rest comes from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterSaveRuleRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 保存所选车型的包车计费规则
 */
class CharterSaveRuleProtocol : RyTaxiBaseProtocol<CharterSaveRuleRequest>() {
    override fun getPath(): String = "/order/charter/saveRule"
}
