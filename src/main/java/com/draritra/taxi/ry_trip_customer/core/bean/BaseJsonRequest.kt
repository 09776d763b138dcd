/*
 * Base for JSON request bodies: construction reads the app repository, filling userId and phone
 * from the logged-in user and appVersion from the device version name, so every subclass instance
 * carries these fields.
 */
package com.draritra.taxi.ry_trip_customer.core.bean

import app.init.AppContext
import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

open class BaseJsonRequest : BaseEntity() {

    @SerializedName("UserId")
    var userId: String = ""
    var phone: String = ""

    var appVersion: String = ""

    init {
        // With nobody logged in, userId and phone stay empty strings; appVersion is set either
        // way.
        if (AppContext.getRepository().getUserStore().isLoggedIn()) {
            userId = AppContext.getRepository().getUserStore().getUserResponse().userId
            phone = AppContext.getRepository().getUserStore().getUserResponse().userId
        }
        appVersion = AppContext.getRepository().getDeviceDetails().getVersionName()
    }

    override fun toString(): String {
        return "BaseJsonRequest(userId='$userId', phone='$phone')"
    }

}
