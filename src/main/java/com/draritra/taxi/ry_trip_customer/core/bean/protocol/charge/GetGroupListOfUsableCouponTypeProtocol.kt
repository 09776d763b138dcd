/*
 * Binds GetGroupListOfUsableCouponTypeRequest to the CouponData path that groups usable coupon
 * types, on RyEnergyBaseProtocol. Only getPath is overridden, so the request method comes from the
 * base class.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetGroupListOfUsableCouponTypeRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 获取可用优惠券类型分组列表协议
 */
class GetGroupListOfUsableCouponTypeProtocol: RyEnergyBaseProtocol<GetGroupListOfUsableCouponTypeRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/CouponData/GetGroupListOfUsableCouponType"
    }
}
