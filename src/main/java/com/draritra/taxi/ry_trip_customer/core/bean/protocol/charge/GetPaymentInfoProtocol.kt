/*
 * Binds GetPaymentInfoRequest to the Electric path for settlement page payment info, on
 * RyEnergyBaseProtocol. The request method is inherited unchanged.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetPaymentInfoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 费用结算页面信息获取 - 充电桩
 */
class GetPaymentInfoProtocol : RyEnergyBaseProtocol<GetPaymentInfoRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/Electric/GetPaymentInfo"
    }
}
