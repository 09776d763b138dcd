/*
 * Holds one deduction line that Gson maps from the JSON keys Discount, Type and Name, with fields
 * defaulting to zero or empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class DiscountInfo : BaseEntity() {
    @SerializedName("Discount")
    var discount: Double = 0.0//折扣金额
    @SerializedName("Type")
    var type: Int = 0//1-优惠券 2-抵用券
    @SerializedName("Name")
    var name: String = ""
}
