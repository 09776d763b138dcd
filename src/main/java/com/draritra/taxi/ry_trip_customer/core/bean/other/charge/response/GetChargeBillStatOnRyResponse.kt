package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 个人账单摘要 接口响应实体
 */
class GetChargeBillStatOnRyResponse(
    var totalPaid: String = "0", //总支付
    var perPowerMoney: String = "0", //度电金额（元/度）
    var elecMoney: String = "0", //充电金额
    var serviceMoney: String = "0", //服务金额
    var disaccountAmount: String = "0", //优惠金额
    var incrementAmount: String = "0", //增价加价
) : BaseEntity()
