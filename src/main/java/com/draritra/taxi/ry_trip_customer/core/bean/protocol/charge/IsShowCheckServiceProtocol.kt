/*
 * Binds IsShowCheckServiceRequest to the /marketing check-service visibility path on
 * RyTaxiBaseProtocol, and overrides getEnumRequest to GET.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.IsShowCheckServiceRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取是否显示检查服务
 */
class IsShowCheckServiceProtocol : RyTaxiBaseProtocol<IsShowCheckServiceRequest>() {
    /**
     * GET replaces whatever RyTaxiBaseProtocol otherwise returns for this endpoint.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/marketing/points/charge/service/isShowCheckService"
    }
}
