/*
 * Describes a vehicle by latitude, longitude and work status; coordinates start at 0.0 and the
 * status starts empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 周边车辆查询 response
 */
class SearchDevicesResponse : BaseEntity() {

    var latitude = 0.0                  //纬度
    var longitude = 0.0                 //经度
    var workStatus = ""                 //状态
}
