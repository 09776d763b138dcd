/*
 * Holds the filters for a charge-pile order query: mobile, date range and status, each an empty
 * string by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import app.init.AppContext
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetChargeOrdersRequest(
        var mobile: String = "",//手机号
        var startDate: String = "",//开始时间
        var endDate: String = "",//结束时间
        var status: String = "" //充电桩订单状态

) : BaseJsonRequest() {
    init {
        // When the user is logged in, this overwrites any mobile passed in with the stored userId.
        if (AppContext.getRepository().getUserStore().isLoggedIn())
            mobile = AppContext.getRepository().getUserStore().getUserResponse().userId
    }
}
