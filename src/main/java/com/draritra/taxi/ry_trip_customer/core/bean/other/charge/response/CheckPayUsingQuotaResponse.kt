package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * BlockFlag and orderStatus default to 0, which is not a listed order status.
 */
class CheckPayUsingQuotaResponse(
    //是否阻断充电站(9阻断，0 其他)
    var BlockFlag: Int = 0,
    //充电站订单号
    @SerializedName("OrderNo")
    var orderNo: String? = "",
    //订单状态(1:预约 2:免密 3:正常充电)
    @SerializedName("OrderStatus")
    var orderStatus: Int = 0,
) : BaseEntity()
