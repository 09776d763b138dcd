/*
 * Order-region request body with fixed service and vehicle defaults, placed at the device position
 * read at construction.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import app.common.ui.LocationManager

/**
 *    desc   :订单区域的请求参数，默认带上当前定位
 */
class OrderRegionRequest : BaseJsonRequest() {
    var userMobile = ""
    var orderService = "SAMPLECAB"
    var vehicleType = "TAXI"
    var operatingMode = 1
    var ruleModel = 6
    var runType = 1
    var latitude = 0.0
    var longitude = 0.0

    /**
     * The coordinates are copied once here, so a later location change does not show up unless the
     * fields are set again.
     */
    init {
        val locationInfo = LocationManager.INSTANCE.locationInfo
        latitude = locationInfo.latitude
        longitude = locationInfo.longitude
    }
}
