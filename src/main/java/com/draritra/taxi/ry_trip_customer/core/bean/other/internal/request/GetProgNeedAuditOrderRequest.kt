/*
 * Paged query, page 1 of 20, with Int filters defaulting to -1 and a string time window. The class
 * is open so other requests can extend it.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

open class GetProgNeedAuditOrderRequest : BaseJsonRequest() {
    @SerializedName("PageNumber")
    var pageNumber = 1
    @SerializedName("PageSize")
    var pageSize = 20
    @SerializedName("OrderSourceID")
    var orderSourceID = -1
    @SerializedName("TaxiTypeID")
    var taxiTypeID = -1
    @SerializedName("ServiceTypeId")
    var serviceTypeId = -1
    @SerializedName("Type")
    var type = -1
    @SerializedName("OrderResult")
    var orderResult = -1

    var timeStart="1999/01/01 00:00:00"
    var timeEnd="2222/01/01 00:00:00"
}
