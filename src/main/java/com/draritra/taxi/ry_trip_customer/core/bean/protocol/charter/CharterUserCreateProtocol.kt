/*
 * Binds CharterUserCreateRequest to the charter create path; getPath is the one override, so the
 * request method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CharterUserCreateRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 创建包车订单（个人或公务申请）
 */
class CharterUserCreateProtocol : RyTaxiBaseProtocol<CharterUserCreateRequest>() {
    override fun getPath(): String = "/order/charter/create"
}
