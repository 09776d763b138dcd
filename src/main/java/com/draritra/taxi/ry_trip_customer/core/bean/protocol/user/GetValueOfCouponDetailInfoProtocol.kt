/*
 * Ties GetValueOfCouponDetailInfoRequest to the coupon detail route under /api/WeChat. It goes
 * through RyEnergyBaseProtocol and uses that class's default method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetValueOfCouponDetailInfoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class GetValueOfCouponDetailInfoProtocol :
    RyEnergyBaseProtocol<GetValueOfCouponDetailInfoRequest>() {

    override fun getPath(): String = "/api/WeChat/CouponData/GetValueOfCouponDetailInfo"
}
