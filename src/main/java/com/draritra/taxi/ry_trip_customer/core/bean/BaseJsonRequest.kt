package com.draritra.taxi.ry_trip_customer.core.bean

import app.init.AppContext
import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

open class BaseJsonRequest : BaseEntity() {

    @SerializedName("UserId")
    var userId: String = ""
    var phone: String = ""

    var appVersion: String = ""

    /**
     * Runs at construction, so the session is read when the request is built; logged out leaves
     * userId and phone empty.
     */
    init {
        if (AppContext.repository.userSession().isLoggedIn()) {
            userId = AppContext.repository.userSession().currentUser().userId
            phone = AppContext.repository.userSession().currentUser().userId
        }
        // Set regardless of login state.
        appVersion = AppContext.repository.appInfo().versionName()
    }

    override fun toString(): String {
        return "BaseJsonRequest(userId='$userId', phone='$phone')"
    }

}
