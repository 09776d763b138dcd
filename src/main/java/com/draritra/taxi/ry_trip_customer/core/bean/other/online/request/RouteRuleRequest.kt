/*
 * Open base request for route rules that fixes mapType and orderSource as vals. The caller sets
 * the phone and a nullable platform id. Subclasses inherit the fixed values.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

open class RouteRuleRequest : BaseJsonRequest() {
    /**
     * 地图类型(0-谷歌地图,1-高德地图)
     */
    val mapType = 1
    /**
     * 下单端
     */
    val orderSource = "00"
    /**
     * 用户手机号
     */
    var userPhone = ""
    var platformId:Int? = 0
}
