/*
 * Paged query with scope 3 by default, starting at page 1 with 20 items per page.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetListOfChargingRequest(
    val useScope: Int = 3,//app端使用范围
    var pageIndex: Int = 1,
    var pageSize: Int = 20,
):BaseJsonRequest()
