/*
 * Carries one order number, which Gson fills from the JSON key OrderNo rather than from the field
 * name.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CreateSelfDriveOrderInMemoryResponse : BaseEntity() {
    @SerializedName("OrderNo")
    var orderNo: String = ""
}
