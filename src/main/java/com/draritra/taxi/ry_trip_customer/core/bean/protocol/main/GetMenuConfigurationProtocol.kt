/*
 * Binds GetMenuConfigurationRequest to RyTaxiBaseProtocol and returns GET; the path is the
 * advertisement list under marketing points, the same prefix the hit-counting protocols use.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.main

import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.GetMenuConfigurationRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取菜单配置
 */
class GetMenuConfigurationProtocol: RyTaxiBaseProtocol<GetMenuConfigurationRequest>() {
    override fun getPath(): String {
        return "/marketing/points/advertisement/list"
    }

    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }
}
