/*
 * One coupon type check entry, a type code paired with a count, sent inside the checkTypeCodes
 * list.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CheckTypeCodes : BaseEntity() {
    @SerializedName("Count")
    var count: Int = 0   // 编码校验数量
    @SerializedName("TypeCode")
    var typeCode: String = ""    // 券类型编码
}
