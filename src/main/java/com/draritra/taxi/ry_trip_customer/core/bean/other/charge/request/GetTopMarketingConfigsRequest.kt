package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

//取最优优惠
class GetTopMarketingConfigsRequest(
    val useScope: Int = 3,
    var businessRange: String = "",
    var alertRangeValue: String = "-1",

) : BaseJsonRequest()
