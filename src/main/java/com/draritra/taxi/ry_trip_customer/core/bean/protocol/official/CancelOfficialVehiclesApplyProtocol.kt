/*
 * Binds CancelOfficialVehiclesApplyRequest to the officialVehicles cancelApply path; getPath is
 * the only override, so the request method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.official

import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.CancelOfficialVehiclesApplyRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 取消公务用车申请
 */
class CancelOfficialVehiclesApplyProtocol : RyTaxiBaseProtocol<CancelOfficialVehiclesApplyRequest>() {
    override fun getPath(): String = "/order/officialVehicles/cancelApply"
}
