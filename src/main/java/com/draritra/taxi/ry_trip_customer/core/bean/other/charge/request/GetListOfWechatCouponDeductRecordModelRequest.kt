/*
 * Asks for WeChat coupon deduction records of one charge-pile order, with scope 3 and business
 * range "Charge" by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetListOfWechatCouponDeductRecordModelRequest(
        val UseScope: Int = 3,
        var orderNo: String? = "",//充电桩订单编号
        var businessRange: String = "Charge",//业务范围

        ) : BaseJsonRequest()
