package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/*
*
* 获取账单明细
* */

class GetElectricBillsResponse(

    /**
     * 操作人名称
     */
    var SubID: String = "",

    /**
     *单号
     */
    var Charge_OrderNo: String = "",

    /**
     *反冲充值类型 0常规充值，
     * 1反冲充值，
     */
    var PayType: Int = 0,

    /**
     * 交易状态
     */
    var Status: Int = 0,



    /**
     * 充值金额
     */
    var Amount: Double = 0.0,



    /**
     * 支付渠道
     */
    var PayChannel: String = "",

    /**
     * 付款方式
     */
    var PayMode: Int = 0,



















) : BaseEntity()
