/*
 * Request carrying only a nullable order number, empty by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class ShareBillRequest(
    var orderNo: String? = ""
) :
    BaseJsonRequest()
