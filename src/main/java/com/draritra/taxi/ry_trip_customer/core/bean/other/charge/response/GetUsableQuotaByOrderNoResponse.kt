package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 根据订单号查询可用限额信息
 */
class GetUsableQuotaByOrderNoResponse(
    @SerializedName("UsableQuota")
    var usableQuota: Double = 0.0
): BaseEntity()
