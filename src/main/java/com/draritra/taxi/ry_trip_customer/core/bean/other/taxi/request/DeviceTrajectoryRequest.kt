/*
 * Trajectory query by driver phone and a time window.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 行车轨迹请求实体类
 */
class DeviceTrajectoryRequest : BaseJsonRequest(){
    var driverPhone: String? = ""
    /**
     * Both time bounds are plain strings, and nothing here checks their format.
     */
    var startTime: String? = ""
    var endTime: String? = ""
}
