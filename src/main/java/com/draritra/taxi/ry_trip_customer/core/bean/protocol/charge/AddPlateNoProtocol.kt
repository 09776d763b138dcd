/*
 * Describes the add plate number call as a GET to a fixed path on the taxi base protocol, sending
 * the same request type that the plate list and delete protocols use.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetBillPlateNoListRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class AddPlateNoProtocol : RyTaxiBaseProtocol<GetBillPlateNoListRequest>() {

    /**
     * GET is set here explicitly, while protocols without this override use whatever method the
     * base class returns.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/marketing/points/charge/bill/addPlateNo"
    }
}
