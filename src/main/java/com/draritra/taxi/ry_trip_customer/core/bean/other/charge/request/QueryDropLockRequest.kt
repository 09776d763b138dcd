/*
 * Request bean pairing a lock number with a station id, both empty by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class QueryDropLockRequest(
    var lockNum: String = "",
    var stationId : String = ""
) : BaseJsonRequest()
