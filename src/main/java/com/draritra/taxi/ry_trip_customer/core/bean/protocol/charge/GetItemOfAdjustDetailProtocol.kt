/*
 * Binds GetItemOfAdjustDetailRequest to the PersonPoints adjust-detail path on
 * RyEnergyBaseProtocol. It overrides only getPath, so the base class decides the request method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetItemOfAdjustDetailRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 获取调整详情
 */
class GetItemOfAdjustDetailProtocol : RyEnergyBaseProtocol<GetItemOfAdjustDetailRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/PersonPoints/GetItemOfAdjustDetail"
    }
}
