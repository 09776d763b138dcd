/*
 * Carries an SMS code, device id, longitude, latitude and city for app login; each stays null
 * unless set.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class LoginForAppRequest : BaseJsonRequest() {

    var smsCode: String? = null
    var deviceId: String? = null
    var lng: Double? = null
    var lat: Double? = null
    var city: String? = null
}
