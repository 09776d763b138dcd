/*
 * Request body for appealing an order, holding its order number and reason.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.official.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class OrderAppealRequest : BaseJsonRequest() {
    var orderNo = ""//订单ID
    var reason = ""//申请理由
}
