/*
 * Maps the charge bill statistics call to its path, using the same bill base request type as its
 * OnRy counterpart and the inherited method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.BillBaseRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

class GetChargeBillStatProtocol : RyTaxiBaseProtocol<BillBaseRequest>() {

    override fun getPath(): String {
        return "/marketing/points/charge/bill/getChargeBillStat"
    }
}
