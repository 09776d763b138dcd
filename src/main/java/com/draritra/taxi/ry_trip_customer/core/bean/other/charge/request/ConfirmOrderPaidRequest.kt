package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: < ConfirmOrderPaidRequest> <br>
 */
class ConfirmOrderPaidRequest(
    var SysOrderNo: String = ""
) : BaseJsonRequest()
