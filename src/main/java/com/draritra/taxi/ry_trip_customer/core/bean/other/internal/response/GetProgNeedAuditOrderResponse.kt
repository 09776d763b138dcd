package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.InternalOrderListInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取待审核和调度订单响应
 */
open class GetProgNeedAuditOrderResponse : BaseEntity() {

    /**
     * 数据总条数
     */
    @SerializedName("TotalSize")
    var totalSize = 0

    /**
     * 订单列表
     */
    @SerializedName("Data")
    var data = arrayListOf<InternalOrderListInfo>()
}
