package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 下单返回信息
 */
class PlaceChargeOrderIndividualResponse(
    @SerializedName("SysOrderNo")
    var sysOrderNo: String = "",
    @SerializedName("OrderStatus")
    var orderStatus: Int = 0
): BaseEntity()
