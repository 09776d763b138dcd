/*
 * Holds only a start and end value, both empty by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetStatisticsDataOfOrderRequest : BaseJsonRequest() {
    var start = ""
    var end = ""
}
