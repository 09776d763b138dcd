package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: <ConfirmPayScore> <br>
 */
class ConfirmPayScoreRequest(
    @SerializedName("AppId")
    val appId: String = "YOUR_WECHAT_APP_ID",
    @SerializedName("PlateNo")
    var plateNo: String = "",
    @SerializedName("SysOrderNo")
    var sysOrderNo: String = "",
    @SerializedName("PayChannel")
    var payChannel: String = "3"
): BaseJsonRequest()
