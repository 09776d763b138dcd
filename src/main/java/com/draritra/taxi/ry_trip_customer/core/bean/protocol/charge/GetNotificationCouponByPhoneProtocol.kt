/*
 * Binds GetNotificationCouponByPhoneRequest to the CouponData notification coupon path on
 * RyEnergyBaseProtocol, and overrides the request method to GET.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetNotificationCouponByPhoneRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取通知优惠券协议
 */
class GetNotificationCouponByPhoneProtocol
    : RyEnergyBaseProtocol<GetNotificationCouponByPhoneRequest>() {
    override fun getPath(): String{
        return "/api/WeChat/CouponData/GetNotificationCouponByPhone"
    }

    // GET replaces the base class's method for this endpoint only. Coupon protocols that lack this
    // override keep the inherited method.
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }
}
