/*
 * Holds the fields for editing one saved address, matched by ID; it sends both an input coordinate
 * pair with its map value and a second coordinate pair.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * describe： 修改常用地址请求bean
 */
class ModifyLovedAddressRequest : BaseJsonRequest() {
    //唯一标志
    var ID: Int = 0
    var InputLat: Double = 0.0
    var InputLon: Double = 0.0
    var InputMap: Int = 0
    var Lat: Double = 0.0
    var Lon: Double = 0.0

    //常用地址类型
    var AddressType: Int = 1
    //所在城市
    var City: String = ""
    //详细地址
    var Road: String = ""
    //常用地备注
    var Memo: String = ""
}
