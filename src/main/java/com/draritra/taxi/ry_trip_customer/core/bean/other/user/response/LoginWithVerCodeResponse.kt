package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import java.io.Serializable

/**
 * 登录相关，登录服务器返回数据
 *
 */
class LoginWithVerCodeResponse : UserResponse(),Serializable
