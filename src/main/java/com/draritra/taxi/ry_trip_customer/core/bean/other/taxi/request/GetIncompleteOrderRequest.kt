package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 查询未完服订单请求实体类
 */
class GetIncompleteOrderRequest : BaseJsonRequest() {
}
