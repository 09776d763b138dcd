/*
 * Groups the cost options offered under one order type code.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class Rule : BaseEntity() {
    var orderType: Int? = 0
    var costList: ArrayList<Cost>? = ArrayList()
}
