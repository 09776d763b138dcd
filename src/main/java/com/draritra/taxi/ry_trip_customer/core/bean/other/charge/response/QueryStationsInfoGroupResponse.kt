package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Coordinates here are Strings, unlike the Double fields of QueryStationsDetailResponse, and Group
 * defaults to null, so callers must parse and null-check them.
 */
class QueryStationsInfoGroupResponse(
    var stationId: String = "",
    var Address: String = "",
    var StationLat: String = "",
    var StationLng : String = "",
    var StationName: String = "",
    var distance: String = "",
    var nowChargeBusinessPolicy: BillingRules? = BillingRules(),
    var parkType: Int = 0,
    var parkTypeDisplay: String = "",
    var discountDisplay : String? = "",
    var incrementType : Int = 2,

    var Group: ArrayList<QueryStationsInfoListResponse>? = null,

    var isExpand: Boolean = false
) : BaseEntity()
