package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/*
*
*
* 微信下单之前查询当前用户优惠券
* */

class GetNotificationCouponByPhoneResponse(
    /**
     * 折扣
     */
    @SerializedName("Disaccount")
    var disaccount: String = "",
    /**
     * 有效期时间
     */
    @SerializedName("EndTimeDesc")
    var endTimeDesc: String = ""



    ) : BaseEntity()
