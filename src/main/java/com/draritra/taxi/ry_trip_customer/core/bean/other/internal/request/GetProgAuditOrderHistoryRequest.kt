/*
 * Paged audit order history query, page 1 of 20. Each of its status and ID filters is an Int
 * defaulting to -1, and the time window is set by two strings.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetProgAuditOrderHistoryRequest : BaseJsonRequest() {
    @SerializedName("PageNumber")
    var pageNumber = 1
    @SerializedName("PageSize")
    var pageSize = 20
    @SerializedName("PlatformID")
    var platformID = -1
    /**
     * organizationID is the Int -1 here, whereas GetPlateNoListRequest and GetOrderModeListRequest
     * send it as the String "0".
     */
    @SerializedName("OrganizationID")
    var organizationID = -1
    @SerializedName("OrderResult")
    var orderResult = -1
    @SerializedName("AuditStatus")
    var auditStatus = -1
    @SerializedName("PaidStatus")
    var paidStatus = -1
    /**
     * Uses the same default bounds and layout as GetDriverOrderHistoryRequest.
     */
    @SerializedName("BeginTime")
    var beginTime = "1999/01/01 00:00:00"
    @SerializedName("EndTime")
    var endTime = "2222/01/01 00:00:00"
    @SerializedName("ServiceTypeModel")
    var serviceTypeModel = -1
    @SerializedName("IsCorpOrder")
    var isCorpOrder = -1

}
