/*
 * Describes the discount message lookup as a GET on the energy base protocol, with its own request
 * type.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetDiscountMsgRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class GetDiscountMsgProtocol : RyEnergyBaseProtocol<GetDiscountMsgRequest>() {

    /**
     * Overridden so the discount message lookup goes as GET instead of with the base class's
     * method.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/GetDiscountMsg"
    }
}
