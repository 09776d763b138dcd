/*
 * Queries emergency contacts for a user account, which is null by default, with backType
 * defaulting to 0.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetEmergencyContactRequest : BaseJsonRequest() {
    var userAccount: String? = null
    var backType: Int = 0
}
