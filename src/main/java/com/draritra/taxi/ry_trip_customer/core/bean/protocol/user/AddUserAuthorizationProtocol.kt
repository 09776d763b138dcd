/*
 * Ties AddUserAuthorizationRequest to the add-user-authorization route, with method and headers
 * inherited from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.AddUserAuthorizationRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 添加用户授权
 */
class AddUserAuthorizationProtocol : RyTaxiBaseProtocol<AddUserAuthorizationRequest>() {
    /**
     * The base class default method applies.
     */
    override fun getPath(): String = "/order/user/addUserAuthorization"
}
