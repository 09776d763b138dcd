/*
 * Request bean carrying an app id, a sub id, a charge order number, a pay mode and a pay channel,
 * all nullable.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class PrepareAppendPaymentRequest(
    @SerializedName("AppId")
    val appId: String? = "YOUR_WECHAT_APP_ID",
    @SerializedName("SubId")
    var subId: String? = "",
    @SerializedName("Charge_OrderNo")
    var charge_OrderNo: String? = "",
    var payMode: Int? = 0,
    var payChannel: String? = "0",
    ) : BaseJsonRequest()
