/*
 * Uses OfficialVehiclesApplyFrontToCallCreateRequest, not a bean named after itself, and binds it
 * to the instant createUseTaxiPersonal path; other settings are inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.official

import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.OfficialVehiclesApplyFrontToCallCreateRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 公务即时用车（个人支付）下单
 */
class CreateInstantUseTaxiPersonalProtocol : RyTaxiBaseProtocol<OfficialVehiclesApplyFrontToCallCreateRequest>() {
    override fun getPath(): String = "/order/instant/createUseTaxiPersonal"
}
