/*
 * Holds one charging bill's order, power, payment, mileage, provider, station and creation time.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Every field has a default, so a no-argument constructor exists; only orderNo is nullable.
 */
class SelectBillListResponse(
    var id: Int = 0,
    var orderNo: String? = "",
    var totalPower: String = "",
    var totalPaid: String = "",
    var mileageNum: Int = 0,
    var serviceProvider: String = "",
    var stationName: String = "",
    var orderCreateTime: String = "",
): BaseEntity()
