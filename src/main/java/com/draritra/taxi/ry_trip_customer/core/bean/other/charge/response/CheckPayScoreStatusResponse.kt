package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Defaults to 1, the opened state, not 0 for in progress.
 */
class CheckPayScoreStatusResponse(
    // 0 开通中, 其他状态 充电站小程序处理
    // 1 开通
    // 2 开通失败 需回调充电API 重新调用 check_payscore 方法
    @SerializedName("Status")
    var status: Int = 1
) : BaseEntity()
