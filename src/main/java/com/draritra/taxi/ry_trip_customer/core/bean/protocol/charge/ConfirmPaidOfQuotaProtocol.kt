/*
 * Maps the quota payment confirmation to its path, typed on its own request class and inheriting
 * the request method.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.ConfirmPaidOfQuotaRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class ConfirmPaidOfQuotaProtocol : RyEnergyBaseProtocol<ConfirmPaidOfQuotaRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/Electric/ComfirmPaidOfQuota"
    }
}
