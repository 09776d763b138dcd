/*
 * Ties LoginForAppRequest to the app login route. There is no header override, so the default
 * headers from RyTaxiBaseProtocol apply.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.LoginForAppRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 用户登录协议
 */
class LoginForAppProtocol : RyTaxiBaseProtocol<LoginForAppRequest>() {
    override fun getPath(): String {
        return "/order/user/loginForApp"
    }
}
