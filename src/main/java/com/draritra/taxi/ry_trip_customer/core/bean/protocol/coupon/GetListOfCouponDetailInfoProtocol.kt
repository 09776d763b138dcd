/*
 * Binds GetListOfCouponDetailInfoRequest to RyEnergyBaseProtocol with a fixed path;
 * GetTaxiCouponListProtocol reuses the same trailing path under the taxi base.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon

import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.GetListOfCouponDetailInfoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class GetListOfCouponDetailInfoProtocol : RyEnergyBaseProtocol<GetListOfCouponDetailInfoRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/CouponData/GetListOfCouponDetailInfo"
    }
}
