/*
 * Payment request body for an order, with the order source fixed at 00, which its own comment
 * lists as H5.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class CharterPayOrderRequest : BaseJsonRequest() {
    var carPoolNo: String? = ""
    var payModel = "73"

    /**
     * 下单来源(00:H5,01:网页,02:小程序,03:app)
     */
    val orderSource = "00"
    var payObjectType = 1
}
