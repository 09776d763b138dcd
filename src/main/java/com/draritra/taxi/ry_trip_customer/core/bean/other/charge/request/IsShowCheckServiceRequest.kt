/*
 * Request bean holding an app id and a read-only scope that defaults to 3.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class IsShowCheckServiceRequest(
    val appid: String?  = "YOUR_WECHAT_APP_ID",
    val useScope: Int = 3
): BaseJsonRequest()
