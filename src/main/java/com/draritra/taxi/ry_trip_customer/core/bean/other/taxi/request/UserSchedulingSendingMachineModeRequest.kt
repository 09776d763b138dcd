/*
 * Request body pairing a mobile string with an integer id, defaulting to empty and zero.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class UserSchedulingSendingMachineModeRequest : BaseJsonRequest() {

    var mobile = ""
    var id = 0

}
