/*
 * Request whose userId is read from the user store once, when the object is constructed.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.request

import app.init.AppContext
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class GetUserCapacityInfoRequest : BaseEntity() {
    val userId: String = AppContext.getRepository().getUserStore().getUserResponse().userId
}
