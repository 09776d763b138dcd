package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.util.ArrayList

/* 充电订单 */
class GetChargeOrdersV2Response(
) :
    BaseEntity() {

    /**
     * 列表
     */
    @SerializedName("List")
    var list: ArrayList<GetChargeOrdersResponse>? = null

    /**
     * 节约金额
     */
    var SavedAmount: String = ""

    /**
     * 费用成本
     */
    var CostAmount: String = ""

    /**
     * 充电用电
     */
    var ChargePower: String = ""

}
