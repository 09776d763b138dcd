/*
 * Request body for the bill plate-number list, whose mobile field is filled from the user store at
 * construction.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import app.init.AppContext

/**
 * Description: <GetBillPlateNoListRequest> <br>
 */
class GetBillPlateNoListRequest(
    val appid: String = "YOUR_WECHAT_APP_ID",
    val useScope: Int = 3,
    var id: String = "",
    var plateNo: String? = " ",
    var mobile: String = ""

) : BaseJsonRequest() {
    /**
     * Runs after the constructor parameters are stored, so a caller's mobile survives only when
     * nobody is logged in.
     */
    init {
        // a logged-in user's id replaces the given mobile
        if (AppContext.getRepository().getUserStore().isLoggedIn()) {
            mobile = AppContext.getRepository().getUserStore().getUserResponse().userId
        }
    }
}
