package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 提交预订单 获取订单号和状态
 */

class SubmitSelfDriveOrderResponse : BaseEntity() {

    //是否需要审核 0不需要，1需要
    @SerializedName("IsNeedAudit")
    var isNeedAudit = 0

    //订单号
    @SerializedName("OrderNo")
    var orderNo = ""
}
