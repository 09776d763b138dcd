/*
 * Sends phone, coordinates, address and order number for an alarm; strings default to empty and
 * coordinates to zero.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class RegisterAlarmRequest : BaseJsonRequest() {
    var userPhone: String? = ""
    var lat = 0.0
    var lng = 0.0
    var address: String? = ""
    var orderNo: String? = ""
}
