/*
 * Holds what is needed to create a ride order: fixed map type, operating mode, passenger count,
 * order type and source, the pickup and destination fields that RulesCostRequest also carries, and
 * audit, passenger, attachment, company and vehicle model fields.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList

open class UserCreateRequest : BaseJsonRequest() {

    /**
     * 地图类型(0-谷歌地图,1-高德地图)
     */
    val mapType = 1
    val operatingMode = 1
    /**
     * Here this is a val, so every order built through this class is fixed at one passenger,
     * unlike the settable count in RulesCostRequest.
     */
    val passengerCount = 1
    val orderType = "1"
    val orderSource = "00"
    var accountStatus = 0
    var onAddrLat: Double? = 0.0
    var onAddrLng: Double? = 0.0
    var offAddressList: ArrayList<OffAddressList>? = null
    var onAddress: String? = ""
    var onCity: String? = ""
    var useTime: String? = ""
    var userPhone: String? = ""
    var platformId: Int? = 0

    var auditRemark: String? = ""
    var auditorsList: String? = ""
    var fileIds: ArrayList<String>? = ArrayList()
    var passengerPhone: String = ""
    var passengers: String? = ""
    /**
     * Copied once from platformId during construction, so it starts as 0. Setting platformId later
     * leaves payModel unchanged, so it must be set on its own.
     */
    var payModel: Int? = platformId
    var tripeRemark: String? = ""
    /**
     * Both lists start empty and non-null, so callers can add ids without a null check.
     */
    var leasesCompanyIds: ArrayList<String> = ArrayList()
    var vehicleModelIds: ArrayList<String> = ArrayList()
}
