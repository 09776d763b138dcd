package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 *  获取路线点响应
 */
class GetOrderRouteDataResponse : BaseEntity() {

    /**
     * 高德经度
     */
    var GdLon = 0.0

    /**
     * 高德纬度
     */
    var GdLat = 0.0
}
