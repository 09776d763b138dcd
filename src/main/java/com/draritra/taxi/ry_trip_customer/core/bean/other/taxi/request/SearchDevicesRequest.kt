/*
 * Device search request around a city and a point; nothing here is filled automatically, so the
 * caller sets these fields.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 *    desc   : 查询设备的请求参数
 */
class SearchDevicesRequest : BaseJsonRequest() {
    val mapType = 1
    var onCityName: String? = ""
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
}
