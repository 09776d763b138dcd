/*
 * Reuses every field of CreateOrderEvaluateRequest and adds nothing of its own.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluateRequest

class GetOrderEvaluateResponse : CreateOrderEvaluateRequest() {
}
