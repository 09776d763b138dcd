package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 查询司机可用的优惠券 返回实体
 */
class GetTaxiCouponListResponse(
    var data: ArrayList<CouponInfo>? = null,//返回可使用的优惠券信息
    var usable: Boolean = true,//优惠券是否可用（false表示有优惠券被使用过，视为已领取优惠券但是不可用）
    var resultMsg: String? = null//自定义的返回消息
) : BaseEntity()
