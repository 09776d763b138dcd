/*
 * Binds CalculationRequest to RyTaxiBaseProtocol with a fixed path, keeping the inherited request
 * method and headers.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.internal

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request.CalculationRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 计费试算
 */
class CalculationProtocol : RyTaxiBaseProtocol<CalculationRequest>(){
    override fun getPath(): String {
        return "/rule/insideVehicles/calculation"
    }
}
