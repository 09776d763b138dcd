/*
 * Carries an order number, phone and plate as nullable strings that start empty, keyed as OrderNo,
 * Phone and PlateNo in JSON.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ProgSelfDriveArtificialSentEditRequest : BaseEntity() {

    @SerializedName("OrderNo")
    var orderNo: String? = ""

    @SerializedName("Phone")
    var phone: String? = ""

    @SerializedName("PlateNo")
    var plateNo: String? = ""

}
