/*
 * Real-time location query keyed by order number, with a fixed app kind.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 *实时定位查询实体类
 */
class DeviceRealtimeLocationRequest : BaseJsonRequest(){
    var thirdOrderNo: String? = ""//第三方订单号，使用时传空即可，优先读orderNo
    var orderNo: String? = "" //订单id
    /**
     * Declared val and fixed at 4, so callers cannot change it.
     */
    val appKind = 4
}
