/*
 * Collects the trip details needed to quote a fare: pickup coordinates, address, city, use time,
 * passenger count, phone and a list of destinations.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList

open class RulesCostRequest : BaseJsonRequest() {

    /**
     * Both are vals, so every instance and subclass carries 1 for map type and operating mode.
     */
    val mapType = 1
    val operatingMode = 1

    /**
     * 所需乘车人数数量
     */
    var passengerCount = 1

    /**
     * Unlike the val orderSource in RouteRuleRequest and UserCreateRequest, this one is a var and
     * can be overwritten.
     */
    var orderSource = "00"

    var accountStatus: Int? = 0

    /**
     * 出发点经纬度
     */
    var onAddrLat: Double? = 0.0
    var onAddrLng: Double? = 0.0

    /**
     * 目的地(去哪)经纬度
     */
    var offAddressList: ArrayList<OffAddressList>? = null


    var onAddress: String? = ""
    var onCityName: String? = ""

    var useTime: String? = ""

    /**
     * 用车人手机号
     */
    var userPhone: String? = ""
    var platformId: Int? = 0
}
