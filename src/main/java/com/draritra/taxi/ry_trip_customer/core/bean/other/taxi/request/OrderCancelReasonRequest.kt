/*
 * Query for cancel reasons, filtered by a party type.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 查询订单取消原因请求实体类
 */
class OrderCancelReasonRequest : BaseJsonRequest(){
    /**
     * Defaults to 2 and can be changed.
     */
    var partyType = 2
}
