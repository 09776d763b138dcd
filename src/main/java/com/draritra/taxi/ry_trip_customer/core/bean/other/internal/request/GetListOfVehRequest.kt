/*
 * Paged request with only a page index and a page size, defaulting to page 1 of 10.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetListOfVehRequest: BaseJsonRequest()  {
    var pageIndex = 1
    var pageSize = 10
}
