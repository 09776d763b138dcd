package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: <GetChargeOrderInfoRequest> <br>
 */
class GetChargeOrderInfoRequest(
    @SerializedName("OrderNo")
    var orderNo: String = "",
    var lastTimestamp: String = ""
) : BaseJsonRequest()
