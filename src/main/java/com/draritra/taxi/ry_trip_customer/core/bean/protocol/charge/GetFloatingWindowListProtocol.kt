/*
 * Binds GetFloatingWindowListRequest to the fixed /marketing/customer/wechat/setting/list path on
 * RyTaxiBaseProtocol, and leaves the request method to whatever the base class returns.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetFloatingWindowListRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 获取悬浮窗
 */
class GetFloatingWindowListProtocol: RyTaxiBaseProtocol<GetFloatingWindowListRequest>() {
    override fun getPath(): String {
        return "/marketing/customer/wechat/setting/list"
    }
}
