/*
 * Ties GetUsableCouponRequest to a path under the WeChat CouponData API, not the Electric one the
 * other charge protocols use, and sets GET as the request method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetUsableCouponRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class GetUsableCouponProtocol: RyTaxiBaseProtocol<GetUsableCouponRequest>() {

    override fun getPath(): String =
        "/api/WeChat/CouponData/GetUsableCouponDetailsWithUnlockDeductRecords"

    /**
     * Replaces RyTaxiBaseProtocol's getEnumRequest, so this call goes out as GET whatever the base
     * class would pick.
     */
    override fun getEnumRequest(): EnumRequest =
        EnumRequest.GET
}
