package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.util.ArrayList

/*
    查询用户正在充电中的数量
 */
class GetCountOfChargingResponse(
    /**
     * 正在充电的个数
     */
    @SerializedName("Count")
    var count: Int = 0,

    /**
     * 充电中充电枪枪号集合
     */
    @SerializedName("ChargingList")
    var chargingList: ArrayList<String>? = null,

) : BaseEntity()
