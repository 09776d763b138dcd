/*
 * Paged request, page 1 of 10 by default, with month, year and plateNo as string filters that
 * start empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetListOfNoOrderTripForUserRequest : BaseJsonRequest() {
    var pageIndex = 1
    var pageSize = 10
    var month = ""
    var year = ""
    var plateNo = ""
}
