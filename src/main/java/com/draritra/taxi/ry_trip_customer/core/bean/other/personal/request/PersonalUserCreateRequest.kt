/*
 * Extends the base car-booking request with fields for a personalized booking.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.personal.request

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.UserCreateRequest

/**
 * 个性化叫车用车申请实体类
 */
class PersonalUserCreateRequest : UserCreateRequest() {
    var paidWallet = 0
    var underLat = 0.0
    var underLng = 0.0
    var underAddress = ""
    var underCity = ""
    var isSurrogate = false
    var isAudit = false
    var auditMethod = 1
    /**
     * Nullable, unlike the other strings here, but empty by default.
     */
    var couponCode: String? = "" //优惠券id
    /**
     * Starts as an empty list that callers fill with service codes.
     */
    var orderServiceList:ArrayList<String> = ArrayList()
}
