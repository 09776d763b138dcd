/*
 * Gson response for an activity's details. @SerializedName maps PascalCase JSON keys onto
 * camelCase fields. Coupon prizes arrive as CouponInfo, order and payment milestones as PrizeInfo,
 * and red packets as RedEnvelopeInfo. Because the class has a no-arg constructor, keys missing
 * from the JSON keep the defaults shown.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response.CouponInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info.RedEnvelopeInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 活动详情响应
 */
class GetDetailOfActivityResponse : BaseEntity() {
    @SerializedName("ActivityId")
    var activityId: String = ""
    @SerializedName("Title")
    var title: String = ""
    @SerializedName("Content")
    var content: String = ""
    @SerializedName("EndTime")
    var endTime: String = ""
    @SerializedName("CurrentTime")
    var currentTime: String = ""

    /**
     * The blank line does not detach the annotation, so it still applies to status below.
     */
    @SerializedName("Status")

    var status: Int = 0

    @SerializedName("JoinFlag")

    var joinFlag = 0

    @SerializedName("NumberOfOrderByNewOne")

    var numberOfOrderByNewOne: String = ""

    @SerializedName("ActivityStatus")

    var activityStatus = 0

    /**
     * This field and totalCompleteNum have no annotation, so Gson matches JSON keys spelled
     * exactly like these field names.
     */
    var activityPrizeList: ArrayList<PrizeInfo>? = null
    var totalCompleteNum = 0.0

    @SerializedName("NextOrderQuantity")

    var nextOrderQuantity = ""
    @SerializedName("NextPrize")
    var nextPrize = ""
    @SerializedName("ReachFinalGoalFlag")
    var reachFinalGoalFlag = 0
    /**
     * All prize lists default to null rather than empty, so readers must check for null first.
     */
    @SerializedName("PrizeList")
    var prizeList: ArrayList<CouponInfo>? = null
    @SerializedName("SettingsOfOrderSucceed")
    var settingsOfOrderSucceed: ArrayList<PrizeInfo>? = null
    @SerializedName("SettingsOfPaid")
    var settingsOfPaid: ArrayList<PrizeInfo>? = null
    @SerializedName("ConditionFlagOfActivityType3")
    var conditionFlagOfActivityType3 = 0
    @SerializedName("SumPaidAmount")
    var sumPaidAmount = 0.0
    @SerializedName("PrizeListOfRedpack")
    var prizeListOfRedpack: ArrayList<RedEnvelopeInfo>? = null
}
