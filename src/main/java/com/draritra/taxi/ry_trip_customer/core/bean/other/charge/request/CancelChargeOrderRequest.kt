package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Gson uses the field name, so the key is capitalised OrderNo.
 */
class CancelChargeOrderRequest(var OrderNo: String = "") : BaseJsonRequest()
