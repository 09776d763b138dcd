package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/*
*
* 拿去首页满减配置
* */

class GetItemOfCouponReduceConfigResponse(
    /**
     * 文字显示
     */
    @SerializedName("DisaccountValueDisplay")
    var disaccountValueDisplay: String = "",


    ) : BaseEntity()
