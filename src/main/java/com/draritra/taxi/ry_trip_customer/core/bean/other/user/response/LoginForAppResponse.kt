package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 登录相关，登录App服务器返回数据
 *
 * @property token String
 * @property refreshToken String
 */
class LoginForAppResponse : BaseEntity() {

    // 录音授权
    var recordingAuthorizationType: Int = 0

    // 保存乘车记录同意授权类型
    var saveAuthorizationType: Int = 0

    // token
    var token: String = ""

    // token信息(过期重新请求)
    var refreshToken: String = ""

}
