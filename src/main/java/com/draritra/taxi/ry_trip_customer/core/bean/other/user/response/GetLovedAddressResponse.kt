/*
 * Describes one saved address with a single coordinate pair, GdLat and GdLon, plus type, city,
 * road and memo, matched by ID.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * describe：获取常用地址列表
 */
class GetLovedAddressResponse : BaseEntity() {
    //唯一标志
    var ID: Int = 0
    var GdLat: Double = 0.0
    var GdLon: Double = 0.0

    //常用地址类型
    var AddressType: Int = 1
    //所在城市
    var City: String = ""
    //详细地址
    var Road: String = ""
    //常用地备注
    var Memo: String = ""
}
