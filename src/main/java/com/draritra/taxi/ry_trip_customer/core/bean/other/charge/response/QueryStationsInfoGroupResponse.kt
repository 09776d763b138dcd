package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Coordinates here are Strings, unlike the Double fields of QueryStationsDetailResponse, and group
 * defaults to null, so callers must parse and null-check them.
 */
class QueryStationsInfoGroupResponse(
    var stationId: String = "",
    @SerializedName("Address")
    var address: String = "",
    @SerializedName("StationLat")
    var stationLat: String = "",
    @SerializedName("StationLng")
    var stationLng : String = "",
    @SerializedName("StationName")
    var stationName: String = "",
    var distance: String = "",
    var nowChargeBusinessPolicy: BillingRules? = BillingRules(),
    var parkType: Int = 0,
    var parkTypeDisplay: String = "",
    var discountDisplay : String? = "",
    var incrementType : Int = 2,

    @SerializedName("Group")
    var group: ArrayList<QueryStationsInfoListResponse>? = null,

    var isExpand: Boolean = false
) : BaseEntity()
