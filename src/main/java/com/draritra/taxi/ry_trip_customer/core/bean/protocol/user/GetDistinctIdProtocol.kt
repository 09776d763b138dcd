/*
 * Ties GetDistinctIdRequest to the distinctId lookup under /saas/openapi/sensor, sent as GET
 * instead of the base default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.user

import com.draritra.taxi.ry_trip_customer.core.bean.other.user.request.GetDistinctIdRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class GetDistinctIdProtocol : RyTaxiBaseProtocol<GetDistinctIdRequest>() {
    /**
     * This is the only route here under the /saas prefix.
     */
    override fun getPath(): String = "/saas/openapi/sensor/user/distinctId"
    override fun getEnumRequest(): EnumRequest = EnumRequest.GET
}
