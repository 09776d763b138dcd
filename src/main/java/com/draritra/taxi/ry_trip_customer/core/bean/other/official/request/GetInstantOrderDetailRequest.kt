/*
 * Request holding only the order number whose instant order details are fetched.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.official.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetInstantOrderDetailRequest: BaseJsonRequest() {
    //	用车申请，调车信息时的精确订单号
    var orderNo: String? = ""
}
