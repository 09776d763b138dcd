/*
 * Maps the charge order evaluation call to its path; only the path is overridden, so every other
 * setting comes from the energy base.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ChargeOrderEvaluateRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class ChargeOrderEvaluateProtocol : RyEnergyBaseProtocol<ChargeOrderEvaluateRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/Electric/ChargeOrderEvaluateV2"
    }
}
