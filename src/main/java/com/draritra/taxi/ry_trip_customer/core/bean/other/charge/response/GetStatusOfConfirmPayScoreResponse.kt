package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 查询信用扣款状态接口
 */
class GetStatusOfConfirmPayScoreResponse : BaseEntity() {
    /**
     * 确认中，待确认，已成功，已取消
     */
    @SerializedName("Status")
    var status: String = ""
}
