/*
 * Binds GetStatusOfConfirmPayScoreRequest to the Electric path for the WeChat pay-score
 * confirmation status, on RyEnergyBaseProtocol. It overrides only getPath, so the request method
 * is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetStatusOfConfirmPayScoreRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 获取微信支付分确认状态
 */
class GetStatusOfConfirmPayScoreProtocol : RyEnergyBaseProtocol<GetStatusOfConfirmPayScoreRequest>(){
    override fun getPath(): String {
        return "/api/WeChat/Electric/GetStatusOfComfirmPayScore"
    }

}
