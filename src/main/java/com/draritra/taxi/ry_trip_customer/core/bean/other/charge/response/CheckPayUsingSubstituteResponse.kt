/*
 * Response with a block flag, read from the key BlockFlag by property name, and a nullable order
 * number read from OrderNo.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CheckPayUsingSubstituteResponse(
    //是否阻断充电站(9阻断，0 其他)
    var BlockFlag: Int = 0,
    //充电站订单号
    @SerializedName("OrderNo")
    var orderNo: String? = "",
) : BaseEntity()
