/*
 * Holds the order, certificate, phone and plate values for one request, each renamed to a
 * capitalized JSON key.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ProgArtificialRequest : BaseEntity() {
    @SerializedName("OrderNo")
    var orderNo: String? = ""

    @SerializedName("CertNo")
    var certNo: String? = ""

    @SerializedName("Phone")
    var phone: String? = ""

    @SerializedName("PlateNo")
    var plateNo: String? = ""

    /**
     * Without SerializedName, Gson keys this by its own name, AcitonType, and the value is always
     * 1.
     */
    val AcitonType = 1

    @SerializedName("DispatchRemark")
    var dispatchRemark = ""

}
