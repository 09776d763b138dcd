/*
 * Maps an order type code to its label: only 1, 0 and -1 have labels, and any other code gives an
 * empty string.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.order.fragment.bean

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class OrderType(var type: Int) : BaseEntity() {
    fun getTypeName(): String =
        when (type) {
            1 -> "公务"
            0 -> "个人"
            -1 -> "个人/公务"
            else -> ""
        }
}
