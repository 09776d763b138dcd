/*
 * Binds PrepareAppendPaymentRequest to the Electric PrepareAppendPaymentV2 pre-settlement path on
 * RyEnergyBaseProtocol. It overrides only getPath, so the method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.PrepareAppendPaymentRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 预结算 - 充电桩
 */

class PrepareAppendPaymentProtocol : RyEnergyBaseProtocol<PrepareAppendPaymentRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/Electric/PrepareAppendPaymentV2"
    }
}
