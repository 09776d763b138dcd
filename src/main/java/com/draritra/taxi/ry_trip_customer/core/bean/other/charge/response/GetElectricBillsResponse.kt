package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/*
*
* 获取账单明细
* */

class GetElectricBillsResponse(

    /**
     * 操作人名称
     */
    @SerializedName("SubID")
    var subID: String = "",

    /**
     *单号
     */
    @SerializedName("Charge_OrderNo")
    var charge_OrderNo: String = "",

    /**
     *反冲充值类型 0常规充值，
     * 1反冲充值，
     */
    @SerializedName("PayType")
    var payType: Int = 0,

    /**
     * 交易状态
     */
    @SerializedName("Status")
    var status: Int = 0,



    /**
     * 充值金额
     */
    @SerializedName("Amount")
    var amount: Double = 0.0,



    /**
     * 支付渠道
     */
    @SerializedName("PayChannel")
    var payChannel: String = "",

    /**
     * 付款方式
     */
    @SerializedName("PayMode")
    var payMode: Int = 0,



















) : BaseEntity()
