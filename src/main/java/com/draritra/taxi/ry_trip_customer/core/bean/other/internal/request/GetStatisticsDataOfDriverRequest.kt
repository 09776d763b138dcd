/*
 * Holds a date range and paging values for a driver statistics request, defaulting to page 1 with
 * 10 rows.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetStatisticsDataOfDriverRequest : BaseJsonRequest() {
    var Start: String = ""
    var End: String = ""
    var PageIndex = 1
    var PageSize = 10
}
