/*
 * Binds GetTaxiCouponListRequest to RyTaxiBaseProtocol; its path is the coupon detail path
 * prefixed with /saas/openapi/coupon, and a tenantid header is put after the inherited defaults.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon

import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.GetTaxiCouponListRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

class GetTaxiCouponListProtocol : RyTaxiBaseProtocol<GetTaxiCouponListRequest>() {

   override fun getPath(): String {
        return "/saas/openapi/coupon/api/WeChat/CouponData/GetListOfCouponDetailInfo"
    }

    override fun addDefaultHeads() {
        super.addDefaultHeads()
        putHead("tenantid", "GZTAXI")
    }
}
