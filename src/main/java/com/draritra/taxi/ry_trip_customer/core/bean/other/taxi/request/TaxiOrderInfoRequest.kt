/*
 * Order-detail request body; orderNo starts null and must be set to name the order.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 *    desc   : 获取订单详情的请求参数
 */
class TaxiOrderInfoRequest : BaseJsonRequest() {
    var orderNo: String? = null
}
