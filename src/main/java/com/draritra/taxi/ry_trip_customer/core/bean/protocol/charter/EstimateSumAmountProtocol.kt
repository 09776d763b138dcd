/*
 * Ties EstimateSumAmountRequest to the charter estimateSumAmount path; all other request settings,
 * the method included, come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.EstimateSumAmountRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 包车预估总金额
 */
class EstimateSumAmountProtocol : RyTaxiBaseProtocol<EstimateSumAmountRequest>() {
    override fun getPath(): String = "/order/charter/estimateSumAmount"
}
