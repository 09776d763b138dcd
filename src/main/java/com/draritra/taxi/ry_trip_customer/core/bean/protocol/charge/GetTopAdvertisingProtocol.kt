/*
 * Binds GetTopAdvertisingRequest to the CouponData GetTopAdvertisings path for home page ads, on
 * RyEnergyBaseProtocol. The request method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetTopAdvertisingRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 获取首页广告协议
 */
class GetTopAdvertisingProtocol: RyEnergyBaseProtocol<GetTopAdvertisingRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/CouponData/GetTopAdvertisings"
    }
}
