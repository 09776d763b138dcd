package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 活动详情响应
 */
class GetDetailOfActivityResponse : BaseEntity() {
    /**
     * Names mix capitalised and camelCase forms; renaming one changes the key a name-based JSON
     * mapping looks for.
     */
    var ActivityId: String = ""
    var Title: String = ""
    var Content: String = ""
    var EndTime: String = ""
    /**
     * Times are kept as strings; nothing here parses them.
     */
    var CurrentTime: String = ""

    var Status: Int = 0

    var JoinFlag = 0

    var NumberOfOrderByNewOne: String = ""

    var ActivityStatus = 0

    /**
     * These lists default to null, not empty, so check them before iterating.
     */
    var activityPrizeList: ArrayList<PrizeInfo>? = null
    var totalCompleteNum = 0.0

    var NextOrderQuantity = ""
    var NextPrize = ""
    var ReachFinalGoalFlag = 0
    var PrizeList: ArrayList<CouponInfo>? = null
    var SettingsOfOrderSucceed: ArrayList<PrizeInfo>? = null
    var SettingsOfPaid: ArrayList<PrizeInfo>? = null
    var ConditionFlagOfActivityType3 = 0
    var SumPaidAmount = 0.0
    var PrizeListOfRedpack: ArrayList<RedEnvelopeInfo>? = null
}
