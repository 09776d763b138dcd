/*
 * Evaluation response that inherits every field of CreateOrderEvaluteRequest, so both share one
 * shape.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.CreateOrderEvaluteRequest

class GetOrderEvaluteResponse : CreateOrderEvaluteRequest()
