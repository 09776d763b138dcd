/*
 * Request that checks a destination change, holding the trip order and the new end address.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 改变目的地验证结果实体类
 */
class ChangeDestinationCheckRequest : BaseJsonRequest() {
    var tripOrderNo = ""//订单号
    /**
     * Stays null until a new address is set.
     */
    var offAddress:OffAddressList? = null //高德终点地址
}
