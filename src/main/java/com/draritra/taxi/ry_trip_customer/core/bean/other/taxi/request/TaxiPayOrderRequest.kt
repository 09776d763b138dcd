/*
 * Payment request body for one order; the payer type defaults to 3, and the pay mode and card id
 * start empty for the caller to fill.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 *    desc   :订单支付参数
 */
class TaxiPayOrderRequest : BaseJsonRequest() {
    val orderSource = "00"
    var orderNo: String? = ""
    var payModel = ""  //支付方式
    var equityCardId: String? = ""  //权益卡id
    var payObjectType = 3   //支付人
}
