/*
 * Paged history query for driver orders whose JSON keys are set to PascalCase through
 * @SerializedName. Every filter has a default, so an untouched instance asks for page 1 of 20.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetDriverOrderHistoryRequest : BaseJsonRequest() {
    @SerializedName("PageNumber")
    var pageNumber = 1
    @SerializedName("PageSize")
    var pageSize = 20
    @SerializedName("OrderResult")
    var orderResult = -1
    @SerializedName("PaidStatus")
    var paidStatus = -1
    /**
     * The default bounds are strings in a yyyy/MM/dd HH:mm:ss layout, and any replacement should
     * keep that layout.
     */
    @SerializedName("BeginTime")
    var beginTime = "1999/01/01 00:00:00"
    @SerializedName("EndTime")
    var endTime = "2222/01/01 00:00:00"
    @SerializedName("PlatformID")
    var platformID = -1
    @SerializedName("QueryDate")
    var queryDate = ""
}
