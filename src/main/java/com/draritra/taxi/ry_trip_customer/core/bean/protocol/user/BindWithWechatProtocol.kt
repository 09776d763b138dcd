/*
 * Ties BindWithWechatRequest to the WeChat binding route. It is built on RyEnergyBaseProtocol, not
 * RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.BindWithWechatRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 用户绑定微信
 */
class BindWithWechatProtocol : RyEnergyBaseProtocol<BindWithWechatRequest>() {
    /**
     * Uses the /api/DriverApp prefix, which it shares with UnBindWithWechatProtocol.
     */
    override fun getPath(): String = "/api/DriverApp/User/BindWithWechat"
}
