/*
 * Maps the change payment call to its path on the energy base and takes the request method from
 * the base class.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ChangePaymentRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class ChangePaymentProtocol : RyEnergyBaseProtocol<ChangePaymentRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/Electric/ChangePayment2"
    }
}
