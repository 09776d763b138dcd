/*
 * Binds ClickThroughMonitoringRequest to RyTaxiBaseProtocol and supplies a fixed path from
 * getPath, leaving the request method and headers to the inherited defaults.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.common

import com.draritra.taxi.ry_trip_customer.core.bean.other.common.ClickThroughMonitoringRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 点击数据统计
 */
class ClickThroughMonitoringProtocol : RyTaxiBaseProtocol<ClickThroughMonitoringRequest>() {
    override fun getPath(): String {
      return "/customer/order/click/behavio"
    }
}
