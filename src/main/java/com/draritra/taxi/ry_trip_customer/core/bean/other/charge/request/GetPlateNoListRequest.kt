/*
 * Asks for the plate number list of the user identified by mobile.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import app.init.AppContext
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetPlateNoListRequest(
        var mobile: String = "",//手机号
) : BaseJsonRequest() {
    init {
        if (AppContext.getRepository().getUserStore().isLoggedIn())
            // If the user is logged in, the stored userId replaces whatever mobile was passed.
            mobile = AppContext.getRepository().getUserStore().getUserResponse().userId
    }
}
