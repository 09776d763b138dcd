/*
 * Request body for adding one charge bill; every field has a default, so callers can set only what
 * they know.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import app.init.AppContext
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class AddSingleChargeBillRequest(
    val appid: String? = "YOUR_WECHAT_APP_ID",
    val useScope: Int = 3,
    var id: Int = 0,
    var orderNo: String? = "",
    var driverPhone: String = "",
    var plateNo: String = "",
    var orderCreateTime: String = "" ,
    var serviceProvider: String = "",
    var stationName: String = "",
    var totalPower: Double = 0.0,
    var totalPaid: Double = 0.0,
    var mileageNum: Int = 0
) : BaseJsonRequest() {
    /**
     * Runs after constructor arguments are stored, so when logged in it overwrites any driverPhone
     * passed in with the user's userId.
     */
    init {
        if (AppContext.getRepository().getUserStore().isLoggedIn()) {
            driverPhone = AppContext.getRepository().getUserStore().getUserResponse().userId
        }
    }
}
