/*
 * Request that checks a departure change for one trip order.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 改变出发地验证结果实体类
 */
class ChangeDepartureCheckRequest : BaseJsonRequest() {
    /**
     * Stays empty until the order number is set.
     */
    var tripOrderNo = ""//订单号
}
