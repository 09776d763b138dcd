/*
 * Request carrying one GroupID, 0 by default. Unlike the other requests here, groupID is an Int,
 * not a String.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetOrderRemarkRequest : BaseJsonRequest() {
    @SerializedName("GroupID")
    var groupID = 0
}
