/*
 * Ties UnBindWithWechatRequest to the WeChat unbinding route through RyEnergyBaseProtocol, using
 * its default method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.UnBindWithWechatRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 用户解绑微信
 */
class UnBindWithWechatProtocol : RyEnergyBaseProtocol<UnBindWithWechatRequest>() {
    override fun getPath(): String {
        // Shares the /api/DriverApp prefix with BindWithWechatProtocol.
        return "/api/DriverApp/user/UnBindWithWechat"
    }
}
