/*
 * Cancel request body naming the order, with the cancelling party fixed at 3.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class CharterCancelOrderRequest : BaseJsonRequest() {

    var carPoolNo: String? = ""

    val cancelParty = 3
}
