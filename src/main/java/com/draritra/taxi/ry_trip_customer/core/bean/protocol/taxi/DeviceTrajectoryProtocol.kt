/*
 * Pairs DeviceTrajectoryRequest with the path /order/taxi/deviceTrajectory; the request method and
 * all other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.DeviceTrajectoryRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 出租车行驶轨迹接口
 */
class DeviceTrajectoryProtocol : RyTaxiBaseProtocol<DeviceTrajectoryRequest>() {
    override fun getPath(): String = "/order/taxi/deviceTrajectory"
}
