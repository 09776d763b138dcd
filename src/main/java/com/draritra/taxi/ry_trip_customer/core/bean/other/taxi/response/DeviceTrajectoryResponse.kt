/*
 * Response for a device's past track, holding its route points plus total distance and duration.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 设备历史轨迹响应
 */
class DeviceTrajectoryResponse : BaseEntity() {
    /**
     * Declared nullable although it starts empty, so readers must still handle null.
     */
    var appLocationUploadList: ArrayList<OrderDrivingRoute>? = arrayListOf()

    var distance = 0

    var duration = 0
}
