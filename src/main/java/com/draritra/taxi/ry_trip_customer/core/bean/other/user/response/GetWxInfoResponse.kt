/*
 * Holds the WeChat avatar URL, nickname and openId, each defaulting to an empty string.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class GetWxInfoResponse(
    // 微信头像url
    var headImgUrl: String = "",
    // 微信昵称
    var nickName: String = "",
    // 微信id
    var openId: String? = ""
) : BaseEntity()
