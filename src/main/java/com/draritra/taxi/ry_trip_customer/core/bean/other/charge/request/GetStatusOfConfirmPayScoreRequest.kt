package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * sysOrderNo is non-null here, defaulting to an empty string.
 */
class GetStatusOfConfirmPayScoreRequest(
        @SerializedName("SysOrderNo")
        var sysOrderNo: String = "",//系统订单号
) : BaseJsonRequest()
