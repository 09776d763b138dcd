/*
 * Carries a saved address's type, city, road, place name, and two coordinate pairs: one for input
 * and one for the order.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class AddLovedAddressRequest : BaseJsonRequest() {
    var AddressType: Int = 1// 类型
    var City: String = ""// 城市
    var Road: String = ""// 地址
    var Memo: String = ""// 地点名称
    var InputLat: Double = 0.0// 输入纬度
    var InputLon: Double = 0.0// 输入经度
    /**
     * The setter is private, so InputMap cannot be changed from outside this class.
     */
    var InputMap: Int = 0// 输入地图
        private set
    var Lat: Double = 0.0// 订单纬度
    var Lon: Double = 0.0// 订单经度
}
