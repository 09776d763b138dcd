/*
 * Request body carrying one order number under the JSON key OrderNo, empty until the caller
 * assigns it.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetAppOrderInfoRequest : BaseJsonRequest() {
    @SerializedName("OrderNo")
    var orderNo: String = ""
}
