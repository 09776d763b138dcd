package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: <GetChargeOrderInfoRequest> <br>
 */
class GetChargeOrderInfoRequest(
    var OrderNo: String = "",
    var lastTimestamp: String = ""
) : BaseJsonRequest()
