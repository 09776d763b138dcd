package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * One entry of CheckOrGetDeductDataResponse.Items, one per applied discount.
 */
class DiscountInfo : BaseEntity() {
    var Discount: Double = 0.0//折扣金额
    var Type: Int = 0//1-优惠券 2-抵用券
    var Name: String = ""
}
