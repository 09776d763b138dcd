package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/*
*
*
* 获取支付结果
* */

class GetPaymentInfoResponse() : BaseEntity(){
    /**
     * 交易状态：
    0 已支付
    1 已撤销
    2 转入退款
    3 未支付
    4 已退款
    5 可重复支付的状态（3和5，订单是可以更新的，也是可以重新支付的）
     */
    var payResult = 0
}
