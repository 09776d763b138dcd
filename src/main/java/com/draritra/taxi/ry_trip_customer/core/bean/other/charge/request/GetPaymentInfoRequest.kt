/*
 * Names a charge-pile order and a payment mode, which defaults to 1.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetPaymentInfoRequest(
        var orderNo: String? = "",//充电桩订单编号
        var payMode:Int = 1//支付方式
            ) : BaseJsonRequest()
