/*
 * Carries the driver's live position, speed and heading for an order, along with planned route
 * points, remaining distance and time, and flags for route changes and for whether an end address
 * exists.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.util.ArrayList

/**
 * 获取实时订单轨迹 response
 */
class OrderLocationResponse : BaseEntity() {

    var orderDrivingRoute: ArrayList<OrderDrivingRoute>? = ArrayList()     //路线规划点

    var latitude = 0.0//司机纬度
    var longitude = 0.0//司机经度

    var orderStatusInt = 0

    var prePositionInfo: PositionInfo? = null // 上车点

    var routeRemainDistance: Int? = null // 剩余距离

    var routeRemainTime: Int? = null // 剩余时间

    var isMatchNaviPath = true

    var speed = 0              //当前车辆 速度

    var orderStatus = ""    // 订单状态

    //改变路线
    var isChangeRoute = false

    // 是否有终点
    var isHasEndAddress = false

    //司机行驶方向
    var direction = 0

    /**
     * Remaining distance as a Double, or 0.0 when routeRemainDistance is null; for example, 1500
     * gives 1500.0.
     */
    val distance: Double get() = routeRemainDistance?.toDouble() ?: 0.0

    /**
     * Remaining time, or 0 when routeRemainTime is null.
     */
    val time: Int get() = routeRemainTime ?: 0
}
