/*
 * Request body carrying only a sub-order number, null until set.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class CharterSubInfoRequest : BaseJsonRequest() {
    var subOrderNo: String? = null
}
