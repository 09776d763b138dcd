package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 获取优惠券详情
 */
class GetValueOfCouponDetailInfoRequest : BaseJsonRequest()
