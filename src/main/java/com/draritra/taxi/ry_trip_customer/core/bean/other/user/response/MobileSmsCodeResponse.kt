package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取短信结果
 *
 */
class MobileSmsCodeResponse : BaseEntity() {

    // 短信内容
    val smsCode: String = ""

}
