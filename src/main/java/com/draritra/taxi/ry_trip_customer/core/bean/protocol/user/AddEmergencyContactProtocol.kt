/*
 * Ties AddEmergencyContactRequest to the route that adds an emergency contact. Method and headers
 * come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.AddEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

class AddEmergencyContactProtocol : RyTaxiBaseProtocol<AddEmergencyContactRequest>() {
    override fun getPath(): String = "/order/user/addEmergencyContact"
}
