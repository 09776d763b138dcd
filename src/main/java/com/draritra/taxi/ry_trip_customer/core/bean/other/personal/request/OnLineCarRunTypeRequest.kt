/*
 * Request that carries a group id for the restricted-vehicle check.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.personal.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 判断是否为限行车辆信息实体类
 */
class OnLineCarRunTypeRequest : BaseJsonRequest() {
    /**
     * Stays -1 until a caller sets a real id.
     */
    var groupId = -1
}
