/*
 * Pairs GetInvoiceUrlRequest with the online getInvoiceUrl path and overrides getEnumRequest to
 * GET instead of the inherited method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.online

import com.draritra.taxi.ry_trip_customer.core.bean.other.online.request.GetInvoiceUrlRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

/**
 * 获取开票地址
 */
class GetInvoiceUrlProtocol : RyTaxiBaseProtocol<GetInvoiceUrlRequest>() {

    override fun getPath(): String = "/order/online/getInvoiceUrl"

    /**
     * The same GET override as the other online lookup protocols.
     */
    override fun getEnumRequest(): EnumRequest = EnumRequest.GET
}
