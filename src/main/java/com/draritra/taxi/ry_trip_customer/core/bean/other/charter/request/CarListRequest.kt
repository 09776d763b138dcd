/*
 * Paged request body for a car list, carrying pickup and drop-off points, departure time and
 * rental days, starting at page 1 with 20 per page.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

import java.io.Serializable

class CarListRequest : BaseJsonRequest(), Serializable {

    var taxiTypeId = 0

    var onAddrLat = 0.0

    var onAddrLng = 0.0

    var onAddress: String = ""

    var offAddrLat = 0.0

    var offAddrLng = 0.0

    var offAddress: String = ""

    /**
     * Days is a Double, so fractional day counts can be sent.
     */
    var days: Double = 1.0

    var orderType = 1

    var departureTime: String? = null

    var transfer = false

    var platformID = 0

    var page = 1

    var pageSize = 20


    /**
     * 调接口，接送机传 4（国内）；传 5（国际）；包车与半日租传 6，一日租传 7
     */
    val transferType = 4
}
