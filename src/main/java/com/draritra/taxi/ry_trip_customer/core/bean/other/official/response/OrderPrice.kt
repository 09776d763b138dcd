package com.draritra.taxi.ry_trip_customer.core.bean.other.official.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * @description:订单费用
 */
class OrderPrice : BaseEntity()
