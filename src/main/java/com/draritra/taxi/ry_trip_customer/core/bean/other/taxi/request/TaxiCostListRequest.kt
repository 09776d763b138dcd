/*
 * Fare-list request body for a pickup point, use time and destination list; it also implements
 * Serializable, and its route fields stay null until the caller sets them.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import java.io.Serializable

/**
 *    desc   :获取费用列表请求参数
 */
class TaxiCostListRequest : BaseJsonRequest(), Serializable {
    val mapType = 1
    var onCityName: String? = null
    var useTime: String? = null
    var accountStatus = 0
    var onAddrLat: Double? = null
    var onAddrLng: Double? = null
    var passengerCount = 1//乘车人数
    var onAddress: String? = null
    var offAddressList: ArrayList<OffAddressList>? = null
}
