package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.InternalOrderListInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取未完成订单响应
 */
open class GetUnFinishOrdersResponse : BaseEntity() {

    /**
     * 订单列表
     */
    @SerializedName("OrderCurrents")
    var data = arrayListOf<InternalOrderListInfo>()
}
