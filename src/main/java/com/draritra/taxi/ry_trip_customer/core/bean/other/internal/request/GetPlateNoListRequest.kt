/*
 * Paged plate number query, page 1 of 20. It combines the three string IDs of
 * GetOrderModeListRequest with a KeyWord search that starts empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetPlateNoListRequest : BaseJsonRequest() {
    @SerializedName("PageNumber")
    var pageNumber = 1
    @SerializedName("PageSize")
    var pageSize = 20
    /**
     * Here platformID is a String, while the order history requests send it as an Int.
     */
    @SerializedName("PlatformID")
    var platformID = ""
    @SerializedName("OrganizationID")
    var organizationID = "0"
    @SerializedName("GroupID")
    var groupID = ""
    @SerializedName("KeyWord")
    var keyWord = ""
}
