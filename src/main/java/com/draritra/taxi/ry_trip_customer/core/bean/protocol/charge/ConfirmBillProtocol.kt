/*
 * Maps the bill confirmation call to its path on the energy base and inherits the request method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ConfirmBillRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class ConfirmBillProtocol : RyEnergyBaseProtocol<ConfirmBillRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/Electric/ConfirmBill"
    }
}
