package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * stationId is the only nullable field, and ComfirmFlag defaults to 0.
 */
class PlaceChargeOrderIndividualRequest(
    val UseScope: Int = 3,
    @SerializedName("QRCodeContent")
    var qrCodeContent: String = "",
    var AppID: String = "YOUR_WECHAT_APP_ID",
    @SerializedName("StationId")
    var stationId: String? = "",
    var ComfirmFlag: Int = 0
) : BaseJsonRequest()
