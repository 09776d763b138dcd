package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: <checkPayUsingQuota> <br>
 */
class CheckPayUsingQuotaRequest(
    val appId: String = "YOUR_WECHAT_APP_ID",
    var sysOrderNo: String = "",
    var plateNo: String = "",
    var lockQuota:Double=0.0)
    : BaseJsonRequest()
