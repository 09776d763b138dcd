/*
 * Carries a contact name and phone number to add as an emergency contact for the given user
 * account.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class AddEmergencyContactRequest : BaseJsonRequest() {
    var contactName: String? = ""
    var contactPhone: String = ""
    var userAccount: String = ""
}
