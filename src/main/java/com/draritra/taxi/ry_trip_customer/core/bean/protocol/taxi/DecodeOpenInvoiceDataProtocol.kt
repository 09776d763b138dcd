/*
 * Pairs DecodeOpenInvoiceDataRequest with the path /order/taxi/decodeOpenInvoiceData; the request
 * method and all other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.DecodeOpenInvoiceDataRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 解密开票参数接口
 */
class DecodeOpenInvoiceDataProtocol : RyTaxiBaseProtocol<DecodeOpenInvoiceDataRequest>() {
    override fun getPath(): String = "/order/taxi/decodeOpenInvoiceData"
}
