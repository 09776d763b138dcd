package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * BusinessRangeCode	String	业务标识
 * OrderNo	String	订单编号
 * Amcount	double	金额
 */
class GetUsableCouponRequest(
    val useScope: Int = 3,
    var businessRangeCode: String = "Charge",
    var orderNo: String? = "",
    var amcount: Double = 0.0,
    var version: Int = 1
) : BaseJsonRequest()
