/*
 * Pairs a NoOrderId integer with a UserId string, which default to zero and empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ServiceCheckRequest : BaseEntity() {

    @SerializedName("NoOrderId")
    var noOrderId = 0

    @SerializedName("UserId")
    var userId = ""

}
