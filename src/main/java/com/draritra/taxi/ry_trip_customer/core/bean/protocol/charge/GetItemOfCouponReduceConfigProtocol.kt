/*
 * Binds GetItemOfCouponReduceConfigRequest to the CouponData coupon reduction config path on
 * RyEnergyBaseProtocol, and fixes the request method as well as the path.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetItemOfCouponReduceConfigRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取优惠券减免配置
 */
class GetItemOfCouponReduceConfigProtocol : RyEnergyBaseProtocol<GetItemOfCouponReduceConfigRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/CouponData/GetItemOfCouponReduceConfig"
    }

    /**
     * Forces EnumRequest.GET for this endpoint in place of the base class's choice of method.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }
}
