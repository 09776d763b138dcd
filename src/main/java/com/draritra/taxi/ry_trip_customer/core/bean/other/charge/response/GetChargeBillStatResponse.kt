package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 查询个人充电统计信息接口响应实体
 */
class GetChargeBillStatResponse(
    var totalPower: String = "0", //充电度数
    var totalMileage: String = "0", //节约碳排放
) : BaseEntity()
