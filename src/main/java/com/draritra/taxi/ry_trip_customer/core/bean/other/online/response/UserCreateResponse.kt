/*
 * Holds the order number and third-party order number for a created order.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class UserCreateResponse : BaseEntity() {
    var orderNo: String = ""//订单编号
    var thirdOrderId: String = ""//第三方单号
}
