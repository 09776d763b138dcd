/*
 * Destination request body at a coordinate, with driverGoType defaulting to 1; lat and lng start
 * at zero.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 *    desc   :获取目的地的请求参数
 */
class TaxiGetDestinationRequest : BaseJsonRequest() {
    var driverGoType = 1
    val mapType = 1
    var lat: Double? = 0.0
    var lng: Double? = 0.0
}
