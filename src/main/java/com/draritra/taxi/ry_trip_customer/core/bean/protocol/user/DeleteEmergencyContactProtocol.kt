/*
 * Ties DeleteEmergencyContactRequest to the route that deletes an emergency contact, inheriting
 * method and headers from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.DeleteEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

class DeleteEmergencyContactProtocol :
    RyTaxiBaseProtocol<DeleteEmergencyContactRequest>() {

    override fun getPath(): String = "/order/user/deleteEmergencyContact"
}
