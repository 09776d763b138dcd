package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 订单备注响应
 */
class GetOrderRemarkResponse : BaseEntity() {

    /**
     * 备注
     */
    @SerializedName("Remark")
    var remark = ""
}
