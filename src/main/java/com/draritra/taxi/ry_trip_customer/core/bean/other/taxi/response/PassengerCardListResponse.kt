package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取乘车卡列表 返回实体
 */
class PassengerCardListResponse : BaseEntity() {

    // 卡id
    var equityCardId: String? = ""

    // 卡名称
    var cardName: String? = ""
}
