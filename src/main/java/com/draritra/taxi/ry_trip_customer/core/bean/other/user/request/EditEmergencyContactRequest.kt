/*
 * Carries the id of an existing emergency contact with its new name and phone number.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class EditEmergencyContactRequest :BaseJsonRequest(){
    var id: String = ""
    var contactName: String? = ""
    var contactPhone: String = ""
}
