/*
 * Maps the pay score confirmation to its path on the energy base protocol and does not override
 * the method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ConfirmPayScoreRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class ConfirmPayScoreProtocol : RyEnergyBaseProtocol<ConfirmPayScoreRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/Electric/ComfirmPayScore"
    }
}
