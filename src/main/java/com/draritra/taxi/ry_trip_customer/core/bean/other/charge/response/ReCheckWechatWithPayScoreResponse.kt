package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 重新检查是否已微信借还电授权，获取余额信息
 */
class ReCheckWechatWithPayScoreResponse(
    var rebindWechatFlag: Int = 0,
    var authWechatCode: String = "",
    var rebindWechatMsg: String = "",
    var payScoreInfo: CheckPayScoreResponse? = null,
): BaseEntity()
