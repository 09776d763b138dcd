/*
 * Request holding only the order number whose instant trip status is queried.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.official.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetInstantTaxiOrderStatusRequest: BaseJsonRequest() {
    //当前登录未完成的非即时出行业务订单编号
    var orderNo: String? = ""
}
