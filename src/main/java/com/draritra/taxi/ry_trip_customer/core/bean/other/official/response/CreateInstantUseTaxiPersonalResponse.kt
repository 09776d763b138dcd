package com.draritra.taxi.ry_trip_customer.core.bean.other.official.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**
 * 创建即时用车
 */
data class CreateInstantUseTaxiPersonalResponse(val orderNo: String, val thirdOrderId: String) : BaseEntity(), Serializable
