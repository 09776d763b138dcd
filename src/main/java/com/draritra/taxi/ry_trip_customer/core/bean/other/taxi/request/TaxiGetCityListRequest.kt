/*
 * City-list request body at a given coordinate; lat and lng default to zero, so the caller sets
 * them before sending.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 *    desc   :获取城市列表的请求参数
 */
class TaxiGetCityListRequest : BaseJsonRequest() {
    val orderSource = "00"
    val mapType = 1
    var schedulingId = 100
    var lat: Double = 0.0
    var lng: Double = 0.0
}
