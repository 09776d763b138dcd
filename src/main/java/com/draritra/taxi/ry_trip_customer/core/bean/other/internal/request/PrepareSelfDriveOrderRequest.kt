/*
 * Request body naming an order by its GUID key and a rule by RuleID; both are empty until set.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class PrepareSelfDriveOrderRequest : BaseJsonRequest() {

    @SerializedName("GUID")
    var orderNo = ""

    @SerializedName("RuleID")
    var ruleID = ""

}
