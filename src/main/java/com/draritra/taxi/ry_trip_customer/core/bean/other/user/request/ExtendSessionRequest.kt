/*
 * Sends the current user token under the JSON key UserToken, as set by @SerializedName.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class ExtendSessionRequest : BaseJsonRequest() {
    @SerializedName("UserToken")
    var userToken: String = ""

}
