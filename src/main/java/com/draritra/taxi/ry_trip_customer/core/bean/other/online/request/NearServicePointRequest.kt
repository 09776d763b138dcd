/*
 * Carries a position and a city for a nearby service point lookup. The coordinates default to 0.0,
 * and mapType is a fixed val of 1.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class NearServicePointRequest : BaseJsonRequest() {
    var lat = 0.0
    var lng = 0.0
    /**
     * 地图类型(0-谷歌地图,1-高德地图)
     */
    val mapType = 1
    var onCity: String? = ""
    var platformId:Int? = 0
}
