/*
 * Binds the add single charge bill call to a fixed path on the taxi base and takes the request
 * method from the base class.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.AddSingleChargeBillRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

class AddSingleChargeBillProtocol : RyTaxiBaseProtocol<AddSingleChargeBillRequest>() {

    override fun getPath(): String {
        return "/marketing/points/charge/bill/addSingleChargeBill"
    }
}
