package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: <checkPayUsingSubstitute> <br>
 */
class CheckPayUsingSubstituteRequest(
    val appId: String = "YOUR_WECHAT_APP_ID",
    var sysOrderNo: String = "",
    var plateNo: String = ""
):BaseJsonRequest()
