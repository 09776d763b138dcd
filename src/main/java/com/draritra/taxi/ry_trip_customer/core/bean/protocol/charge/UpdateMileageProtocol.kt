/*
 * Uses the AddSingleChargeBillRequest type as the request for the /marketing mileage update path
 * on RyTaxiBaseProtocol. The request method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.AddSingleChargeBillRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 里程修改
 */
class UpdateMileageProtocol : RyTaxiBaseProtocol<AddSingleChargeBillRequest>(){
    override fun getPath(): String {
        return "/marketing/points/charge/bill/updateMileage"
    }
}
