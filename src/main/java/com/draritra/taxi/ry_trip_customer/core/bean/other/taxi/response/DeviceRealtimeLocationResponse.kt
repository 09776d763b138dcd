/*
 * Response with a device's latest direction, coordinates and speed, all zero until filled, plus an
 * optional earlier position.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 设备最新位置
 */
class DeviceRealtimeLocationResponse : BaseEntity() {

    var direction = 0

    var latitude = 0.0

    var longitude = 0.0

    var speed = 0

    /**
     * Separate from the coordinates above and null unless assigned.
     */
    var prePositionInfo: PositionInfo? = null

}
