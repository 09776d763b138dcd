/*
 * Requests payment of one order. orderSource is fixed, while payObjectType and payModel start at 1
 * and "73" and can be changed.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class OnlinePayOrderRequest : BaseJsonRequest() {

    val orderSource = "00"
    var payObjectType: Int = 1
    var payModel = "73"

    var orderNo:String = ""
}
