package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: <EndChargeOrderRequest> <br>
 */
class EndChargeOrderRequest(var OrderNo: String = "") : BaseJsonRequest()
