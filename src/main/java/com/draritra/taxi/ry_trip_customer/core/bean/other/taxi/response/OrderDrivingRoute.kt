/*
 * A latitude and longitude pair, both starting at 0.0 until set.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 路线规划点 / 行驶轨迹点
 */
class OrderDrivingRoute : BaseEntity() {
    var latitude = 0.0
    var longitude = 0.0
}
