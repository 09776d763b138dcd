/*
 * Request body for saving a charter rule. Every field is nullable; departure time, drop-off city
 * and drop-off address start as empty strings and the rest start null, and drop-offs may also be
 * given as a list.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList

class CharterSaveRuleRequest : BaseJsonRequest() {
    var id: Int? = null
    var departureTime: String? = ""
    var onAddrLat: Double? = null
    var onAddrLng: Double? = null
    var offCity: String? = ""
    var offAddress: String? = ""
    var days: Double? = null
    var accountStatus: Int? = null
    var offAddrLng: Double? = null
    var offAddrLat: Double? = null
    var offAddressList: ArrayList<OffAddressList>? = null
}
