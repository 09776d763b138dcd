/*
 * Describes the no-refund order data lookup as a GET typed on the shared base JSON request, the
 * same type the pay score status check uses.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol
import com.briroria.draritra.coach.client.lib_net.http.EnumRequest

class GetDataOfNoRefundOrderProtocol : RyEnergyBaseProtocol<BaseJsonRequest>() {

    /**
     * GET is set explicitly here, while the pay score status check on the same request type keeps
     * the inherited method.
     */
    override fun getEnumRequest(): EnumRequest {
        return EnumRequest.GET
    }

    override fun getPath(): String {
        return "/api/WeChat/Electric/GetDataOfNoRefundOrder"
    }
}
