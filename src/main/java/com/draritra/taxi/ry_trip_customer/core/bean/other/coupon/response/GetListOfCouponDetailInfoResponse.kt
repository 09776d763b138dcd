package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 带分页查询Response
 */
class GetListOfCouponDetailInfoResponse(var PageIndex: Int = 0, @SerializedName("Total") var total: Int = 0, @SerializedName("Data") var data: ArrayList<CouponInfo>? = null) : BaseEntity()
