/*
 * Sends the order's GUID with an ExceptKm double that stays 0.0 unless a caller sets it.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class SubmitSelfDriveOrderRequest : BaseJsonRequest() {

    @SerializedName("ExceptKm")
    var exceptKm = 0.0

    @SerializedName("GUID")
    var orderNo = ""

}
