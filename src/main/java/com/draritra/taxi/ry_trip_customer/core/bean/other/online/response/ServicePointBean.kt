/*
 * Describes one service point: its name, city and city code, latitude and longitude, and a mileage
 * value.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ServicePointBean : BaseEntity() {
    var lat: Double = 0.0//纬度
    var lng: Double = 0.0//经度
    var mileage: Double = 0.0
    var city : String = ""
    var cityCode : String = ""
    var servicePoint : String = ""//服务站点名称

}
