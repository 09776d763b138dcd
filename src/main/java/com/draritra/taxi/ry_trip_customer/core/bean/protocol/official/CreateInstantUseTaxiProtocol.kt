/*
 * Binds CreateInstantUseTaxiRequest to the instant createUseTaxi path, next to the personal
 * variant's createUseTaxiPersonal; the request method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.official

import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.CreateInstantUseTaxiRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 公务即时用车下单
 */
class CreateInstantUseTaxiProtocol : RyTaxiBaseProtocol<CreateInstantUseTaxiRequest>() {
    override fun getPath(): String = "/order/instant/createUseTaxi"
}
