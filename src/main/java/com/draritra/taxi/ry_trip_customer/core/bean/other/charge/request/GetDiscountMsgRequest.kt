/*
 * Carries one nullable charge-pile order number, which is empty by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetDiscountMsgRequest(
        var orderNo: String? = "",//充电桩订单编号
        ) : BaseJsonRequest()
