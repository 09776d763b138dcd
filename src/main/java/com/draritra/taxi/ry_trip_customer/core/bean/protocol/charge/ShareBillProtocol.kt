/*
 * Binds ShareBillRequest to the Electric bill sharing path on RyEnergyBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ShareBillRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 分享账单
 */
class ShareBillProtocol : RyEnergyBaseProtocol<ShareBillRequest>() {
    /**
     * Forces EnumRequest.GET, unlike the /marketing bill protocols on RyTaxiBaseProtocol, which
     * keep the inherited method.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/ShareBill"
    }
}
