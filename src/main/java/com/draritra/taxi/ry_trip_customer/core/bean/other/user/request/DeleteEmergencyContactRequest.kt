/*
 * Identifies the emergency contact to delete by contactId, which may be null.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class DeleteEmergencyContactRequest : BaseJsonRequest() {
    var contactId: String? = ""
}
