/*
 * Request carrying a caller-set id and a source fixed at 1.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class MenuClickStatisticsRequest : BaseJsonRequest() {
    var id = 0
    val source: Int = 1
}
