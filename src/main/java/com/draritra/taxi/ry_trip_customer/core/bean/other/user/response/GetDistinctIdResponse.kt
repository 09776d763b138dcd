package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * describe： 获取distinctId bean
 */
class GetDistinctIdResponse(
    val distinctId: String
) : BaseEntity()
