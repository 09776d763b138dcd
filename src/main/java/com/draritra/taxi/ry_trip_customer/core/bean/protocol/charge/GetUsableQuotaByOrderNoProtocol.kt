/*
 * Binds GetUsableQuotaByOrderNoRequest to the Electric path that returns the quota usable on the
 * current order. It sits on RyEnergyBaseProtocol and keeps the inherited request method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetUsableQuotaByOrderNoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 获取当前订单可使用的额度 - 充电桩
 */
class GetUsableQuotaByOrderNoProtocol : RyEnergyBaseProtocol<GetUsableQuotaByOrderNoRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/Electric/GetUsableQuotaByOrderNo"
    }
}
