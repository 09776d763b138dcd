/*
 * Request body for the passenger's card list, filtered by status and keyed by the logged-in user's
 * id.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import app.init.AppContext

/**
 *    desc   :获取乘客权益卡列表请求参数
 */
class PassengerCardListRequest : BaseJsonRequest() {
    var status = 1
    var mobile: String? = null

    init {
        // When logged out, mobile stays null.
        if (AppContext.getRepository().getUserStore().isLoggedIn()) {
            mobile = AppContext.getRepository().getUserStore().getUserResponse().userId
        }
    }
}
