/*
 * Serializable JSON request body for creating a taxi order, filled in as soon as it is
 * constructed. The fields hold the departure (the under fields), one or more destinations,
 * passenger and audit details, and coupon choices, while mapType, orderType and payModel are
 * fixed. The init block copies LocationManager's current location into the departure fields. When
 * the user store reports a login, it also copies the user's userId into userPhone. Both singletons
 * must therefore be ready before construction.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import app.common.ui.LocationManager
import app.init.AppContext
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import java.io.Serializable

class TaxiUserCreateRequest : BaseJsonRequest(), Serializable {
    /**
     * Null until a caller assigns it, unlike the departure coordinates, which init fills in.
     */
    var onAddrLat: Double? = null

    var onAddrLng: Double? = null

    var onAddress: String? = null

    var onCity: String? = null

    val mapType = 1

    val orderType = "3"

    var orderSource: String = "00"

    val payModel: String = "73"

    var underLat: Double = 0.0

    var underLng: Double = 0.0

    var underCity = ""

    var underAddress = ""

    var accountStatus = 0

    var auditorsList = ""

    var auditRemark = ""

    var fileIds = ArrayList<Any>()

    var isAudit = false

    var tripeRemark = ""

    /**
     * Starts empty, so a request built without adding entries carries no destination list.
     */
    var offAddressList: ArrayList<OffAddressList> = arrayListOf()

    var passengerCount: Int = 1

    var passengerPhone = ""

    var passengers = ""

    var useTime: String = ""

    var userPhone = ""

    var leasesCompanyIds = ArrayList<String>()

    var vehicleModelIds = ArrayList<Int>()

    var schedulingName = ""

    var schedulingId = 100

    var runType = 1

    var settingCode = ""

    /**
     * 优惠券编号
     */
    var couponCode = ""

    var couponName: String? = ""

    /**
     * ID
     */
    var couponId: String? = ""

    /**
     * 优先联系（默认1）
     */
    var priorityContact = 1

    /**
     * Runs once per instance, so the departure is a snapshot taken at construction and does not
     * follow later location changes.
     */
    init {
        // Departure defaults to the current location
        LocationManager.INSTANCE.locationInfo.apply {
            underCity = cityName
            underAddress = addressName
            underLat = latitude
            underLng = longitude
        }
        // When no one is logged in, userPhone keeps its empty default.
        if (AppContext.getRepository().getUserStore().isLoggedIn()) {
            userPhone = AppContext.getRepository().getUserStore().getUserResponse().userId
        }
    }
}
