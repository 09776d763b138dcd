/*
 * Cancel request body for one order; the cancelling party defaults to 3, and the fee and service
 * percentage default to zero.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 *    desc   :取消订单的请求参数
 */
class TaxiCancelOrderRequest : BaseJsonRequest() {
    var orderNo: String? = null
    var cancelParty =
        3  //取消方
    var cancelFee: Double = 0.0  //扣款金额
    var reason = ""    //取消原因
    var serviceChargePercentage: Double = 0.0
}
