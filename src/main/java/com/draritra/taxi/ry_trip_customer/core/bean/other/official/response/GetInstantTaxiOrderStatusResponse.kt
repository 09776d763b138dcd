package com.draritra.taxi.ry_trip_customer.core.bean.other.official.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * descr: 即时用车订单状态
 */
class GetInstantTaxiOrderStatusResponse(val callRemark: String?, val orderNo: String, val orderStatus: Int) : BaseEntity()
