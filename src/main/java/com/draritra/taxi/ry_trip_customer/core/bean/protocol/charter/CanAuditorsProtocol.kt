/*
 * Pairs CanAuditorsRequest with the charter path for auditors; only getPath is overridden, so
 * every other request setting is inherited from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CanAuditorsRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 分组内可选审核人
 */
class CanAuditorsProtocol : RyTaxiBaseProtocol<CanAuditorsRequest>() {
    override fun getPath(): String = "/order/charter/getCanAuditors"
}
