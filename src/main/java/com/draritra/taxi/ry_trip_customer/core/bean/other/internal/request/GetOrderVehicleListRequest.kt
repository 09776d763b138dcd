/*
 * Paged vehicle list query, page 1 of 20, with integer filters defaulting to -1, freeToday to 0
 * and keyWord to empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetOrderVehicleListRequest : BaseJsonRequest() {
    @SerializedName("FreeToday")
    var freeToday = 0
    @SerializedName("PageNumber")
    var pageNumber = 1
    /**
     * This is the only nullable field in these requests. Gson leaves null fields out unless
     * serializeNulls is configured, so a null drops OrderNo from the body.
     */
    @SerializedName("OrderNo")
    var orderNo: String? = ""
    @SerializedName("PageSize")
    var pageSize = 20
    @SerializedName("TaxiTypeId")
    var taxiTypeId = -1
    @SerializedName("GearBox")
    var gearBox = -1
    @SerializedName("KeyWord")
    var keyWord = ""
}
