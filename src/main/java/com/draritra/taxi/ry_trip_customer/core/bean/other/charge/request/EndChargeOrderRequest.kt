package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: <EndChargeOrderRequest> <br>
 */
class EndChargeOrderRequest(@SerializedName("OrderNo") var orderNo: String = "") : BaseJsonRequest()
