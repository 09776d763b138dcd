package com.draritra.taxi.ry_trip_customer.core.bean.other.official.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 生成官车申请订单
 */
class CreateOfficialVehiclesApplyResponse(val orderNo: String) : BaseEntity()
