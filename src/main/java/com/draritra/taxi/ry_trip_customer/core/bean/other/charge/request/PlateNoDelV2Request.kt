package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import app.init.AppContext

class PlateNoDelV2Request(
    var mobile: String = "",
    var plateNo: String = ""
) : BaseJsonRequest() {
    /**
     * This runs after the constructor stores mobile, so a logged-in user's passed mobile is
     * replaced outright. When logged out, the given mobile is sent as is, even empty.
     */
    init {
        // A logged-in user is identified by user id instead of the given mobile
        if (AppContext.getRepository().getUserStore().isLoggedIn()) {
            mobile = AppContext.getRepository().getUserStore().getUserResponse().userId
        }
    }
}
