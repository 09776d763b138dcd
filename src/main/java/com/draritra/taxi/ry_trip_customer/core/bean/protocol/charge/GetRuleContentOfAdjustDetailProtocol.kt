/*
 * Binds GetRuleContentOfAdjustDetailRequest to the PersonPoints path for adjust-detail rule
 * content, on RyEnergyBaseProtocol. It inherits the request method from the base class.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetRuleContentOfAdjustDetailRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 获取规则内容
 */
class GetRuleContentOfAdjustDetailProtocol : RyEnergyBaseProtocol<GetRuleContentOfAdjustDetailRequest>() {
    override fun getPath(): String {
        return "/api/WeChat/PersonPoints/GetRuleContentOfAdjustDetail"
    }
}
