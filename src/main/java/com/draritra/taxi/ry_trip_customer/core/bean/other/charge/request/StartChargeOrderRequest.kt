package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Both values default to empty strings and are never null.
 */
class StartChargeOrderRequest(
    /**
     * 桩端订单号
     */
    var OrderNo: String = "",
    /**
     * 车牌号
     */
    var PlateNo: String = "",
) :
    BaseJsonRequest()
