/*
 * Request body whose only field is a nullable thirdOrderId, which defaults to empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetOrderEvaluteRequest : BaseJsonRequest() {

    var thirdOrderId: String? = ""
}
