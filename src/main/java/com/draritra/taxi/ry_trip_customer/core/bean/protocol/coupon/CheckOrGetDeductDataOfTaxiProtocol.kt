/*
 * Binds CheckOrGetDeductDataOfTaxiRequest to RyTaxiBaseProtocol with a fixed coupon path, and
 * extends the inherited default headers with a tenantid header.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.coupon

import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.CheckOrGetDeductDataOfTaxiRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

class CheckOrGetDeductDataOfTaxiProtocol  : RyTaxiBaseProtocol<CheckOrGetDeductDataOfTaxiRequest>() {

    override fun getPath(): String {
        return "/saas/openapi/coupon/api/WeChat/CouponData/CheckOrGetDeductData"
    }
    override fun addDefaultHeads() {
        // Super runs first so the inherited default headers are in place before tenantid is added.
        super.addDefaultHeads()
        putHead("tenantid", "GZTAXI")
    }
}
