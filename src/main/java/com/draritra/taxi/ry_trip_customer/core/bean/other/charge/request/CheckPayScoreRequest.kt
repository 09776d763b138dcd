package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: <CheckPayScoreRequest> <br>
 */
class CheckPayScoreRequest(
    var OrderNo: String = "",
    var requestTimes: Int = 0
): BaseJsonRequest()
