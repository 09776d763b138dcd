/*
 * Binds GetTopMarketingConfigsRequest to the CouponData home page marketing config path on
 * RyEnergyBaseProtocol. It overrides only getPath and inherits the request method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetTopMarketingConfigsRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 获取首页配置信息协议
 */
class GetTopMarketingConfigsProtocol: RyEnergyBaseProtocol<GetTopMarketingConfigsRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/CouponData/GetTopMarketingConfigs"
    }
}
