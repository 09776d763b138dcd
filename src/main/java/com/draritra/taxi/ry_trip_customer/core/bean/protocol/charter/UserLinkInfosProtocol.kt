/*
 * Pairs UserLinkInfosRequest with the charter getUserLinkInfos path; the request method and other
 * settings are inherited unchanged.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.UserLinkInfosRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 用户所在的企业分组
 */
class UserLinkInfosProtocol : RyTaxiBaseProtocol<UserLinkInfosRequest>() {
    override fun getPath(): String = "/order/charter/getUserLinkInfos"
}
