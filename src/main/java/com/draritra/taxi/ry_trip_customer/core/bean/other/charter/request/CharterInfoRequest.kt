/*
 * Request body carrying only the order number whose details are fetched.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class CharterInfoRequest : BaseJsonRequest() {
    var carPoolOrderNo: String? = null
}
