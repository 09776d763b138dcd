/*
 * Three nullable strings, each defaulting to empty rather than null, which Gson writes under the
 * capitalized keys given by @SerializedName.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 *  司机端开始用车的请求体
 */
class DriverStartRequest : BaseEntity() {
    @SerializedName("OrderNo")
    var orderNo: String? = ""

    @SerializedName("Phone")
    var phone: String? = ""

    @SerializedName("PlateNo")
    var plateNo: String? = ""
}
