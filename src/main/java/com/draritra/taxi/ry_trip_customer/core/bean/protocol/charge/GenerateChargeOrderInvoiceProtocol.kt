/*
 * Describes invoice generation for a charge order as a GET on the energy base protocol to a fixed
 * path, with a dedicated request type.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GenerateChargeOrderInvoiceRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class GenerateChargeOrderInvoiceProtocol : RyEnergyBaseProtocol<GenerateChargeOrderInvoiceRequest>() {

    /**
     * Overridden to GET, as the cancel, end and order lookup protocols in this package also are.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/GenerateChargeOrderInvoice"
    }
}
