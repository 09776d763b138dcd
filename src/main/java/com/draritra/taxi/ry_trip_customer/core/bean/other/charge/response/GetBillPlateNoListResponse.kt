package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取钱包充值-选择充值车辆接口响应数据包体
 */
class GetBillPlateNoListResponse(
    var id: String = "", //车辆ID

    var plateNo: String = "", //车牌号码
    var vehModelIdName: String = "", //车型名称

    var isSelected: Boolean = false, //当前选中的车牌
) : BaseEntity()
