/*
 * Requests a verification code, with openId and the captcha id, validate and code strings set by
 * the caller.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetVerificationCodeRequest : BaseJsonRequest() {
    /**
     * Both are vals, so every request sends smsType "0" and userType "1".
     */
    val smsType: String = "0"
    val userType: String = "1"

    var openId: String = ""
    var captchaId: String = ""
    var validate: String = ""

    var captchaCode: String = ""

}
