package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 带分页查询Response
 */
class GetListOfCouponDetailInfoResponse(var PageIndex: Int = 0, var Total: Int = 0, var Data: ArrayList<CouponInfo>? = null) : BaseEntity()
