/*
 * Request body of three string IDs under PascalCase keys. organizationID defaults to "0", while
 * the other two start empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetOrderModeListRequest : BaseJsonRequest() {
    @SerializedName("PlatformID")
    var platformID = ""
    @SerializedName("OrganizationID")
    var organizationID = "0"
    @SerializedName("GroupID")
    var groupID = ""
}
