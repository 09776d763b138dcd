/*
 * Names the order whose details are fetched, using a nullable order number that starts empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class OnlineOrderInfoRequest : BaseJsonRequest() {
    var orderNo: String? = ""
}
