/*
 * Query body for bills by date and plate number, built on BaseJsonRequest.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import app.init.AppContext
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class BillBaseRequest(
    val appid: String? = "YOUR_WECHAT_APP_ID",
    val useScope: Int = 3,
    var driverPhone: String = "",
    var queryDate: String = "",
    var plateNo: String = ""
    ) : BaseJsonRequest() {
    /**
     * When logged in, driverPhone is replaced by the user's userId whatever the caller passed.
     */
    init {
        if (AppContext.getRepository().getUserStore().isLoggedIn()) {
            driverPhone = AppContext.getRepository().getUserStore().getUserResponse().userId

        }
    }
}
