package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 获取待完成订单请求
 * @property pageNumber Int 页码
 * @property pageSize Int 页大小
 */
class GetUnFinishOrdersRequest : BaseJsonRequest() {
    /**
     * Pages start at 1. With a page size of 20, page 2 covers items 21–40.
     */
    @SerializedName("PageNumber")
    var pageNumber: Int = 1

    @SerializedName("PageSize")
    var pageSize: Int = 20
}
