/*
 * Holds an order number, third-party order id, title and tip, each defaulting to an empty string.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class TaxiUserCreateResponse : BaseEntity() {
    var orderNo: String = ""

    var thirdOrderId: String = ""

    var title: String = ""

    var tip: String = ""
}
