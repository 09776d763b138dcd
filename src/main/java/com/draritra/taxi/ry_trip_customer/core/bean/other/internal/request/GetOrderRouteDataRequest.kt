/*
 * Request body naming one order under the key OrderNo, the same shape as GetAppOrderInfoRequest.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetOrderRouteDataRequest : BaseJsonRequest() {
    @SerializedName("OrderNo")
    var orderNo = ""
}
