/*
 * Models one cost line whose display name comes from its id; for ids outside 0 to 10, the stored
 * name is used.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CostDetailsInfo : BaseEntity() {

    var days: Double? = 0.0

    var costName: String = ""
        get() {
            // For example, id 0 with days 2.0 shows 基础资费（含2.0天/次）, while id 9 truncates days, so
            // 1.5 shows 1天.
            return when (id) {
                0 -> "基础资费（含${days}天/次）"
                1 -> "其他费用"
                2 -> "升级套餐资费"
                3 -> "超时费"
                4 -> "超里程费"
                5 -> "额外费用"
                6 -> "优惠券"
                7 -> "预估路桥费"
                8 -> "预估超里程费"
                9 -> "超时套餐（${days?.toInt()}天）"
                10 -> "夜间服务费（合计）"
                else -> field
            }
        }


    var id = 0

    var costValue = 0.0

    var disCostValue = 0.0

    var orderStatus = -3
}
