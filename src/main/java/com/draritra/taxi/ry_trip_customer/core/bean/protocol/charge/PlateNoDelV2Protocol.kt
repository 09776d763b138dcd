/*
 * Binds PlateNoDelV2Request to the Electric PlateNoDelV2 plate unbinding path on
 * RyEnergyBaseProtocol, and overrides the request method to GET.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.PlateNoDelV2Request
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 取消绑定车牌号
 */
class PlateNoDelV2Protocol: RyEnergyBaseProtocol<PlateNoDelV2Request>() {
    /**
     * Unbinding is sent as EnumRequest.GET here instead of with the base class's method.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/PlateNoDelV2"
    }
}
