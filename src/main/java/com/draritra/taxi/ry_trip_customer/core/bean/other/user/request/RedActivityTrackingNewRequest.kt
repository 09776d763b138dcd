/*
 * Asks for red-packet tracking: requestSource is fixed at "4" and excludeTop defaults to 1, while
 * the caller supplies the channels and the session key.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * describe：追踪红包请求
 */

class RedActivityTrackingNewRequest : BaseJsonRequest() {
    @SerializedName("OrderChannels")
    var orderChannels: Int = 0

    var sessionKey: String? = ""

    var excludeTop: Int = 1

    val requestSource: String = "4"

}
