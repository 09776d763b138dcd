/*
 * Ties GetVerificationCodeRequest to the verification code route, inheriting method and headers
 * from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetVerificationCodeRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * get verification code protocol.
 */
class GetVerCodeProtocol : RyTaxiBaseProtocol<GetVerificationCodeRequest>() {

    /**
     * Supplies the path only, so the base class default method applies.
     */
    override fun getPath(): String {
        return "/order/user/getVerificationCode"
    }
}
