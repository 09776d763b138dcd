package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: <CheckPayScoreRequest> <br>
 */
class CheckPayScoreRequest(
    @SerializedName("OrderNo")
    var orderNo: String = "",
    var requestTimes: Int = 0
): BaseJsonRequest()
