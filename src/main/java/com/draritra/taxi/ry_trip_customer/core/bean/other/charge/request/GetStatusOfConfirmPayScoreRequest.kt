package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * SysOrderNo is non-null here, defaulting to an empty string.
 */
class GetStatusOfConfirmPayScoreRequest(
        var SysOrderNo: String = "",//系统订单号
) : BaseJsonRequest()
