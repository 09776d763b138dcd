/*
 * Request bean with one non-null station id, initially an empty string.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class QueryStationsDetailRequest(
    var stationId: String = ""
) : BaseJsonRequest()
