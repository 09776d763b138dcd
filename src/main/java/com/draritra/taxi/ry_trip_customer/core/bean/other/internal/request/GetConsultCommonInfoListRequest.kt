/*
 * Paged, filtered list request for common consult info, defaulting to page 1 of 20 rows with both
 * consult types at -1.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetConsultCommonInfoListRequest : BaseJsonRequest() {
    var pID = 1
    var pSize = 20
    var firstConsultType = -1
    var secondConsultType = -1
    var keyword = ""
    /**
     * Here status is a String that starts empty, while the business list request sends status as
     * an Int.
     */
    var status = ""
}
