/*
 * Ties GetEmergencyContactRequest to the emergency contact lookup. It overrides the method to GET,
 * while the add, edit and delete protocols keep the base default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class GetEmergencyContactProtocol : RyTaxiBaseProtocol<GetEmergencyContactRequest>() {
    override fun getPath(): String = "/order/user/getEmergencyContact"

    /**
     * Overrides the base class default method.
     */
    override fun getEnumRequest(): EnumRequest = EnumRequest.GET
}
