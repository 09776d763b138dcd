/*
 * Request body for a paged order query, written as JSON under the PascalCase names given by each
 * SerializedName.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.order.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetOrderCurrentAppletsRequest : BaseJsonRequest() {

    /**
     * By default the query asks for page 1 with 20 rows. Several filters start at -1 and QueryDate
     * starts at 0001-01-01, and they are sent unchanged unless the caller sets them.
     */
    @SerializedName("TodayData")
    var todayData: Int = 0
    // 第几页
    @SerializedName("PageNumber")
    var pageNumber: Int = 1
    // 页面数据数量
    @SerializedName("PageSize")
    var pageSize: Int = 20
    @SerializedName("IsCorpOrder")
    var isCorpOrder: Int = -1
    @SerializedName("ServiceTypeId")
    var serviceTypeId: Int = -1
    @SerializedName("Type")
    var type: Int = -1
    @SerializedName("QueryDate")
    var queryDate: String = "0001-01-01"
    @SerializedName("OrderType")
    var orderType: Int = 1
    @SerializedName("PaidStatus")
    var paidStatus: Int = -1
    @SerializedName("IsRyOrder")
    var isRyOrder: Int = -1

}
