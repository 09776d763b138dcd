/*
 * Paged coupon list query by business code and phone; it extends BaseEntity, not BaseJsonRequest.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Status defaults to a list holding only 0, so a caller wanting other states must replace that
 * list rather than add to it.
 */
class GetListOfCouponDetailInfoRequest(
    val UseScope: Int = 3, // 发放场景，网约车用 3
    @SerializedName("BussinessCode")
    var bussinessCode: String = "",
    @SerializedName("Phone")
    var phone: String? = "", // 乘车人订单手机号 ，券列表界面传空
    @SerializedName("Status")
    var status: ArrayList<Int> = arrayListOf(0), // 领取状态（0：可领取；1：待领取；：2：已领取。不传默认都查。可传多个
    @SerializedName("PageIndex")
    var pageIndex: Int = 1, // 默认1
    @SerializedName("PageSize")
    var pageSize: Int = 20 // 默认 20
) : BaseEntity()
