/*
 * Request body carrying only the order number whose status is queried.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class CharterGetOrderStatusRequest : BaseJsonRequest() {
    var carPoolNo: String? = null
}
