/*
 * Binds CheckOrGetDeductDataRequest to RyEnergyBaseProtocol rather than the taxi base, supplying a
 * fixed path; headers and request method are inherited unchanged.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon

import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.CheckOrGetDeductDataRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class CheckOrGetDeductDataProtocol  : RyEnergyBaseProtocol<CheckOrGetDeductDataRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/CouponData/CheckOrGetDeductData"
    }
}
