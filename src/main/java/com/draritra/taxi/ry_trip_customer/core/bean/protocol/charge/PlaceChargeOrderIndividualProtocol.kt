/*
 * Builds the individual charge order path on RyEnergyBaseProtocol, and takes the user id from the
 * app-wide user store.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import app.init.AppContext
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.PlaceChargeOrderIndividualRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

/**
 * 下单 - 充电桩
 */
class PlaceChargeOrderIndividualProtocol : RyEnergyBaseProtocol<PlaceChargeOrderIndividualRequest>() {
    /**
     * Login state is read on every call. With userId 123 the path ends in ?mobile=123, and for a
     * logged-out user it ends in ?mobile= with the parameter left blank.
     */
    override fun getPath(): String {
        // The user id is appended only when a user is logged in
        return if (AppContext.getRepository().getUserStore().isLoggedIn()) {
            "/api/WeChat/Electric/PlaceChargeOrderIndividual?mobile=" + AppContext.getRepository().getUserStore().getUserResponse().userId
        } else {
            "/api/WeChat/Electric/PlaceChargeOrderIndividual?mobile="
        }
    }
}
