/*
 * Maps the order paid confirmation to its path and takes its request method from the energy base
 * protocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ConfirmOrderPaidRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class ConfirmOrderPaidProtocol : RyEnergyBaseProtocol<ConfirmOrderPaidRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/Electric/ComfirmOrderPaid"
    }
}
