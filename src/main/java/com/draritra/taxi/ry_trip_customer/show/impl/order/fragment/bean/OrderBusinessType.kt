/*
 * Gives a display label for an order's business from a service type id and a corporate flag. A few
 * exact pairs are checked first: flag 0 with service 1, 2 or 3, and flag 1 with service -1. Every
 * other pair falls through to a lookup on the service id alone.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.order.fragment.bean

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class OrderBusinessType(var serviceTypeId: Int, var isCorpOrder: Int) : BaseEntity() {
    fun getBusinessName(): String =
        if (isCorpOrder == 0 && serviceTypeId == 2)
            "包车"
        else if (isCorpOrder == 0 && serviceTypeId == 3)
            "租车"
        else if (isCorpOrder == 1 && serviceTypeId == -1)
            "内部用车"
        else if (isCorpOrder == 0 && serviceTypeId == 1)
            "即时约车"
        else {
            // Reached only when no pair above matched. For example, service 3 with flag 1 gives
            // "包车" here, while flag 0 got "租车" above. Ids not listed give an empty string.
            when (serviceTypeId) {
                1 -> "打车"
                2 -> if (isCorpOrder == 0) "租车" else if (isCorpOrder == 1) "内部用车" else ""
                3 -> "包车"
                4 -> "加油"
                5 -> "充电"
                6 -> "出租车"
                7 -> "维修"
                8 -> "无障碍车"
                -1 -> "不限业务"
                else -> ""
            }
        }
}
