package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 抵扣后返回 Items=抵扣信息[]，Index---固定值
 * Amount --应付款，Discount---折扣金额（优惠金额），
 * QuotaPreview --额度（现金抵用），
 * Points --积分，额度/积分，只会其中一个，都为0时无
 */
class CheckOrGetDeductDataResponse(
    var Index: Int = 0,
    @SerializedName("Amount") var amount: Double = 0.0,
    @SerializedName("Discount") var discount: Double = 0.0,
    @SerializedName("QuotaPreview") var quotaPreview: Double = 0.0,
    @SerializedName("Points") var points: Double = 0.0,
    @SerializedName("Items") var items: ArrayList<DiscountInfo>? = null
) : BaseEntity()
