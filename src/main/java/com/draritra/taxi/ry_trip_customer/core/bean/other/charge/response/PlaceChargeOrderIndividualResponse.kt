package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 下单返回信息
 */
class PlaceChargeOrderIndividualResponse(
    var SysOrderNo: String = "",
    var OrderStatus: Int = 0
): BaseEntity()
