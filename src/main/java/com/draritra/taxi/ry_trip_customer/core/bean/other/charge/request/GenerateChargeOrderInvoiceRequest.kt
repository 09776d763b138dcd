package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: <GenerateChargeOrderInvoiceRequest> <br>
 */
class GenerateChargeOrderInvoiceRequest(var OrderNo: String = "") : BaseJsonRequest()
