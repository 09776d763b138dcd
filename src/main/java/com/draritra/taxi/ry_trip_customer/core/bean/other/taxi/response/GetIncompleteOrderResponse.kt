/*
 * Holds an order number and an order type, which starts at 1 when unset.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取未完成订单 response
 */
class GetIncompleteOrderResponse : BaseEntity() {

    var orderNo: String? = ""    //订单号

    //订单类型
    var orderType = 1

}
