/*
 * Binds GetOfficialVehiclesListApplyRequest, whose name orders its words differently from this
 * class, to the officialVehicles getApplyList path; the rest is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.official

import com.draritra.taxi.ry_trip_customer.core.bean.other.official.request.GetOfficialVehiclesListApplyRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 公务用车申请列表
 */
class GetOfficialVehiclesApplyListProtocol : RyTaxiBaseProtocol<GetOfficialVehiclesListApplyRequest>() {
    override fun getPath(): String = "/order/officialVehicles/getApplyList"
}
