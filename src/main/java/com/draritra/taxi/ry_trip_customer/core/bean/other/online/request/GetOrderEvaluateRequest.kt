/*
 * Names, by a nullable order id, the order whose evaluation is requested; the id starts empty
 * rather than null.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetOrderEvaluateRequest:BaseJsonRequest() {
    var thirdOrderId:String?=""
}
