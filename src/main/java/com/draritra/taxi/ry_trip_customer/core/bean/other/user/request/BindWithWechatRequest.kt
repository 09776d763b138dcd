/*
 * Sends the constant appId with a caller-set code to bind the account to WeChat.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class BindWithWechatRequest : BaseJsonRequest() {

    val appId: String = "YOUR_WECHAT_APP_ID"
    var code: String? = ""
}
