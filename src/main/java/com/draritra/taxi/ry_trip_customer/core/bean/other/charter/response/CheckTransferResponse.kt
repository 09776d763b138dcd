/*
 * Holds business and person check flags, each false unless set.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class CheckTransferResponse : BaseJsonRequest() {
    var businessCheck: Boolean = false
    var personCheck: Boolean = false
}
