/*
 * Carries the location and filters for a city-list query. The caller sets cityType, the
 * coordinates, onCity and platformId. mapType, orderSource and leasesCompanyId are fixed vals that
 * every instance holds unchanged.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetCityListRequest: BaseJsonRequest() {

    /**
     * 城市类型(1-出发城市,2-允许用车城市)
     */
    var cityType = 0
    /**
     * 纬度
     */
    var lat = 0.0
    /**
     * 经度
     */
    var lng = 0.0
    /**
     * 地图类型(0-谷歌地图,1-高德地图)
     */
    val mapType = 1
    /**
     * 下单端: 00— H5、01 — APP、02 — 微信小程序、03 — 支付宝小程序(默认00)
     */
    val orderSource = "00"
    var onCity = ""
    var platformId: Int? = 0
    val leasesCompanyId = "-1"

}
