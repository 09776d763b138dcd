/*
 * Paged dispatch order history query, page 1 of 20. TodayData defaults to 0; IsCorpOrder, TimeType
 * and DispatchType default to 1; the remaining filters default to -1.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetProgDispatchOrderHistoryRequest : BaseJsonRequest() {
    @SerializedName("TodayData")
    var todayData = 0
    @SerializedName("PageNumber")
    var pageNumber = 1
    @SerializedName("PageSize")
    var pageSize = 20
    /**
     * Defaults to 1 here but to -1 in GetProgAuditOrderHistoryRequest, so the two queries differ
     * when left untouched.
     */
    @SerializedName("IsCorpOrder")
    var isCorpOrder = 1
    @SerializedName("TaxiTypeID")
    var taxiTypeID = -1
    @SerializedName("ServiceTypeId")
    var serviceTypeId = -1
    @SerializedName("PlatformID")
    var platformID = -1
    @SerializedName("OrganizationID")
    var organizationID = -1
    /**
     * QueryDate is an empty string by default, as in GetDriverOrderHistoryRequest.
     */
    @SerializedName("QueryDate")
    var queryDate = ""
    @SerializedName("TimeType")
    var timeType = 1
    @SerializedName("DispatchType")
    var dispatchType =1
}
