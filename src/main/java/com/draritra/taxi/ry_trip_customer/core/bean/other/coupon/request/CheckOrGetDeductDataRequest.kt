/*
 * Request body for a coupon deduction check with no trip location fields; it adds
 * CheckFlagOfQuota, which defaults to 1.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * UseScope, MultAmountDatas and MultAmountFlag have no SerializedName, so under Gson they
 * serialize by their Kotlin names, which already match the capitalized keys of the annotated
 * fields; renaming these properties changes their JSON keys.
 */
class CheckOrGetDeductDataRequest(
    val UseScope: Int = 3, // 发放场景，网约车用 3
    @SerializedName("CalculateType")
    var calculateType: Int = 2,// 计算类型 1：仅根据服务商计算、2：
    @SerializedName("BusinessRangeCode")
    var businessRangeCode: String = "", // 使用范围编码
    @SerializedName("OrderNo")
    var orderNo: String? = "", // 订单编号，券列表界面传空
    @SerializedName("CouponCodes")
    var couponCodes: ArrayList<String> = ArrayList(), // 券编号 ,券列表界面传空
    @SerializedName("Amount")
    var amount: Double = 0.0, // 第一次预估只传乘车人数，预估价格传 0。真正提交订单传真正数据
    var MultAmountDatas: ArrayList<MultAmountDatas> = ArrayList(),
    var MultAmountFlag: Int = 0,  // 要代金券叠加，第一次调用不传，其他情况传1
    @SerializedName("CheckFlagOfSubstitute")
    var checkFlagOfSubstitute: Int = 1, // 是否校验替代品。补充字段，默认传1
    @SerializedName("CheckFlagOfQuota")
    var checkFlagOfQuota: Int = 1,// 是否校验优惠券额度。补充字段，默认传1
    @SerializedName("CheckTypeCodes")
    var checkTypeCodes: ArrayList<CheckTypeCodes> = ArrayList() // 券类型校验
) : BaseJsonRequest()
