package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取可用抵扣券
 */
class GetUsableCouponResponse(
    var CouponDetails: ArrayList<CouponInfo>? = null,
    /**
     * 排除不可用抵扣券之后，返回对应的可抵扣尾款优惠信息
     */
    var DeductRecords: ArrayList<DeductRecords>? = null,
): BaseEntity()
