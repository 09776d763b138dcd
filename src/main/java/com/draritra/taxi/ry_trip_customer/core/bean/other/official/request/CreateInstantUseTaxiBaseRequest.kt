/*
 * Shared base for instant-trip requests that adds the order number and the more-trips flag, which
 * every subclass inherits.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.official.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

open class CreateInstantUseTaxiBaseRequest: BaseJsonRequest() {
    //当前登录未完成的非即时出行业务订单编号
    var orderNo: String? = ""
    //是否为更多出行申请，默认为false
    var isMore: Boolean = false
}
