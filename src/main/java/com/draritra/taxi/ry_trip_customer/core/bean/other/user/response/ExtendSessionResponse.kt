/*
 * Receives a renewed session from the server: user id, session key, its valid time and user token,
 * each an empty string by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ExtendSessionResponse: BaseEntity() {
    @SerializedName("UserId")
    var userId : String?= ""
    @SerializedName("SessionKey")
    var sessionKey : String?= ""
    @SerializedName("ValidTime")
    var validTime : String?= ""
    @SerializedName("UserToken")
    var userToken : String?= ""
}
