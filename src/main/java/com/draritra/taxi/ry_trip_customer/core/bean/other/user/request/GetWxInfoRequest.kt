/*
 * Sends a mobile number with the constant WeChat appId to fetch WeChat info.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetWxInfoRequest : BaseJsonRequest() {

    var mobile: String = ""
    val appId: String = "YOUR_WECHAT_APP_ID"
}
