package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * StationId is the only nullable field, and ComfirmFlag defaults to 0.
 */
class PlaceChargeOrderIndividualRequest(
    val UseScope: Int = 3,
    var QRCodeContent: String = "",
    var AppID: String = "YOUR_WECHAT_APP_ID",
    var StationId: String? = "",
    var ComfirmFlag: Int = 0
) : BaseJsonRequest()
