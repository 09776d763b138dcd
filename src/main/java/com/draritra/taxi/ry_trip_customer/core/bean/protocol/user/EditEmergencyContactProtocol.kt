/*
 * Ties EditEmergencyContactRequest to the route that edits an emergency contact, inheriting method
 * and headers from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.EditEmergencyContactRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

class EditEmergencyContactProtocol : RyTaxiBaseProtocol<EditEmergencyContactRequest>() {
    override fun getPath(): String = "/order/user/editEmergencyContact"
}
