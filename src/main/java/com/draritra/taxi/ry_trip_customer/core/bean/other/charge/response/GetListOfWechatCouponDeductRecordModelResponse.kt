package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/*
*
*
* 获取user的满减消息列表
* */

class GetListOfWechatCouponDeductRecordModelResponse(
    /**
     * 显示名称
     */
    @SerializedName("DisplayName")
    var displayName: String = "",

    /**
     * 满减金额
     */
    @SerializedName("DisaccountAmount")
    var disaccountAmount: String = "",



    ) : BaseEntity()
