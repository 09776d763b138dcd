/*
 * Pairs CheckTransferRequest with the charter checkTransfer path; nothing but the path is
 * overridden from RyTaxiBaseProtocol, so the method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CheckTransferRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 是否支持接送（个人、商务）
 */
class CheckTransferProtocol : RyTaxiBaseProtocol<CheckTransferRequest>() {
    override fun getPath(): String = "/order/charter/checkTransfer"
}
