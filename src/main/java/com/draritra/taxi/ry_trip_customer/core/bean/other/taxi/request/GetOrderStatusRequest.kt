/*
 * Order status query for one order number.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 查询订单状态请求实体类
 */
class GetOrderStatusRequest : BaseJsonRequest(){
    /**
     * Nullable, but defaults to empty rather than null.
     */
    var orderNo: String? = ""
}
