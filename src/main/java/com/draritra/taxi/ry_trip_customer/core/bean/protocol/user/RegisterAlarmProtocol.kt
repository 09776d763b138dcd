/*
 * Ties RegisterAlarmRequest to the alarm registration route, with method and headers from
 * RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.RegisterAlarmRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

class RegisterAlarmProtocol : RyTaxiBaseProtocol<RegisterAlarmRequest>() {
    override fun getPath(): String = "/order/user/registerAlarm"
}
