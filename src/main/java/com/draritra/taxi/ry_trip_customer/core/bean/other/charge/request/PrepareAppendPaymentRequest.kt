package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Every field is nullable; payMode defaults to Int 0, while payChannel defaults to the String "0".
 */
class PrepareAppendPaymentRequest(
    val AppId: String? = "YOUR_WECHAT_APP_ID",
    var SubId: String? = "",
    var Charge_OrderNo: String? = "",
    var payMode: Int? = 0,
    var payChannel: String? = "0",
    ) : BaseJsonRequest()
