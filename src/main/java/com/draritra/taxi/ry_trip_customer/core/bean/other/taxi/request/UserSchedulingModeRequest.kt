/*
 * Request body that sends only a mobile string, empty by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class UserSchedulingModeRequest : BaseJsonRequest() {

    var mobile = ""

}
