/*
 * Holds the validity dates read from the back of an ID card, taken from the snake_case keys
 * start_date and end_date.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class IdCardBackResponse : BaseEntity() {
    // 有效期
    @SerializedName("start_date")
    var startDate: String = ""

    // 失效期
    @SerializedName("end_date")
    var endDate: String = ""

    override fun toString(): String {
        return "IdCardBackResponse(startDate='$startDate', endDate='$endDate')"
    }

}
