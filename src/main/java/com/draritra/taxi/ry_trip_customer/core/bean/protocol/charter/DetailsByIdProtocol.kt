/*
 * Binds DetailsByIdRequest to the charter getRuleDetails path; only the path is overridden, and
 * the request method stays inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.DetailsByIdRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 车型的包车计费规则详情
 */
class DetailsByIdProtocol : RyTaxiBaseProtocol<DetailsByIdRequest>() {
    override fun getPath(): String = "/order/charter/getRuleDetails"
}
