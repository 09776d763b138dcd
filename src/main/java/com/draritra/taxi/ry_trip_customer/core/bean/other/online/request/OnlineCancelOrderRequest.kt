/*
 * Describes a cancellation: a fee and a service charge percentage that default to 0.0, the
 * cancelling party, and an order number that stays null until set.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class OnlineCancelOrderRequest : BaseJsonRequest() {

    var cancelFee:Double = 0.0
    var cancelParty:Int = 3 //乘客
    var orderNo: String? = null
    var serviceChargePercentage:Double = 0.0
}
