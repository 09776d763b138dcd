package com.draritra.taxi.ry_trip_customer.core.bean.other.official.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * 描述：对金额有异议
 */
class ConfirmAmountRequest: BaseJsonRequest() {
    //0金额有误，1.对费用无异议
    var confirmAmountStatus = 1
    //订单
    var orderNo = ""
}
