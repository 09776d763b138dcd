/*
 * Ties CheckPayScoreRequest to the CheckPayScore path under the WeChat Electric API and sets GET
 * as the request method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.CheckPayScoreRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class CheckPayScoreProtocol: RyTaxiBaseProtocol<CheckPayScoreRequest>() {

    override fun getPath(): String =
        "/api/WeChat/Electric/CheckPayScore"

    /**
     * Replaces RyTaxiBaseProtocol's getEnumRequest; protocols here that leave it out keep whatever
     * method the base class supplies.
     */
    override fun getEnumRequest(): EnumRequest =
        EnumRequest.GET
}
