/*
 * Request for unbinding WeChat; it carries only a fixed appId.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * describe： 解绑微信请求bean
 */
class UnBindWithWechatRequest : BaseJsonRequest() {

    val appId: String = "YOUR_WECHAT_APP_ID"

}
