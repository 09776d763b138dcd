package com.draritra.taxi.ry_trip_customer.core.bean.other.official.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.util.ArrayList

/**
 * descr: 修改目的地详情
 */
data class ChangeDestination(
        /* 审核状态 */
        val auditStatus: Int,
        val oldEstimatedCost: Int,
        val oldOffAddress: String,
        val oldOffAddressList: ArrayList<OffAddressList>,
        val oldOffCity: String,
        val oldOffCityName: String,) : BaseEntity()
