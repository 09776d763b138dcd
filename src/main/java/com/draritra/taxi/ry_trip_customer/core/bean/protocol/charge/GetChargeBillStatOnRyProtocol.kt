/*
 * Maps the charge bill statistics call ending in OnRy to its path and shares the bill base request
 * type with the plain statistics protocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.BillBaseRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

class GetChargeBillStatOnRyProtocol : RyTaxiBaseProtocol<BillBaseRequest>() {

    override fun getPath(): String {
        return "/marketing/points/charge/bill/getChargeBillStatOnRy"
    }
}
