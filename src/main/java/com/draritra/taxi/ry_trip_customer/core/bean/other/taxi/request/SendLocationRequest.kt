package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 *    desc   : 行程中发送位置的请求参数
 */
class SendLocationRequest(
    var lastAddressLatitude: Double? = 0.0,
    var lastAddressLongitude: Double? = 0.0,
    var tripOrderNo: String
) : BaseJsonRequest()
