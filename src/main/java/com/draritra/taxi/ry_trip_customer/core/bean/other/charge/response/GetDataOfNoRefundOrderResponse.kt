package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/*
*
* 获取所有未退款金额的订单集合
* */

class GetDataOfNoRefundOrderResponse() : BaseEntity() {


    /**
     * 所有未退款的订单的数量
     */
    @SerializedName("Count")
    var count: Int = 0



    /**
     * 所有未退款总金额
     */
    @SerializedName("NoRefundAmount")
    var noRefundAmount: String = ""




}
