/*
 * Real-time order location query by trip order number and carpool number.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 查询实时订单位置实体类
 */
class OrderLocationRequest : BaseJsonRequest(){
    var tripOrderNo: String? = ""//订单id
    var tripCarpoolNo: String? = "" //拼车单号
    /**
     * Fixed at 4, the same value the device location query uses.
     */
    val appKind = 4
}
