/*
 * Binds UpdateAllNotifyPopUpRequest to RyTaxiBaseProtocol with a fixed AppUser path and explicitly
 * returns POST from getEnumRequest, matching GetAllNotifyInfoProtocol on the same path prefix.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.main

import com.draritra.taxi.ry_trip_customer.core.bean.other.main.request.UpdateAllNotifyPopUpRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class UpdateAllNotifyPopUpProtocol : RyTaxiBaseProtocol<UpdateAllNotifyPopUpRequest>() {


    override fun getPath(): String {
        return  "/api/WeChat/AppUser/UpdateAllNotifyPopUp"
    }

    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.POST
    }
}
