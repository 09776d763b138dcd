package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取卡券钱包信息接口响应实体
 */
class GetCardInfoResponse(
    var existFlag: Int = 0, //查询客户信息记录标志

    var quota: Double = 0.0, //可用余额
    var lockQuota: Double = 0.0, //锁定金额
) : BaseEntity()
