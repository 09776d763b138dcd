package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: <ConfirmPayScore> <br>
 */
class ConfirmPayScoreRequest(
    val AppId: String = "YOUR_WECHAT_APP_ID",
    var PlateNo: String = "",
    var SysOrderNo: String = "",
    var PayChannel: String = "3"
): BaseJsonRequest()
