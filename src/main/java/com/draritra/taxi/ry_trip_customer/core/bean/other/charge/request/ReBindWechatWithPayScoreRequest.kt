/*
 * Request body holding a WeChat auth code, a nullable order number and a mini-program app id, all
 * defaulting to empty strings.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class ReBindWechatWithPayScoreRequest(
    //微信登录code(AuthCode)
    var authWechatCode: String = "",
    // 订单号 微信订单号
    var orderNo: String? = "",
    //微信小程序appid
    var appId: String = "",
) :
    BaseJsonRequest()
