/*
 * Pairs CreateOfficialVehiclesApplyRequest with the officialVehicles createApply path; only the
 * path is overridden from RyTaxiBaseProtocol, so the method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.official

import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.CreateOfficialVehiclesApplyRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 公务用车申请
 */
class CreateOfficialVehiclesApplyProtocol : RyTaxiBaseProtocol<CreateOfficialVehiclesApplyRequest>() {
    override fun getPath(): String = "/order/officialVehicles/createApply"
}
