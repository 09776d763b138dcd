/*
 * Maps the card info lookup to a member path on the energy base protocol and overrides only the
 * path.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetCardInfoRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class GetCardInfoProtocol : RyEnergyBaseProtocol<GetCardInfoRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/MarketingMember/GetCardInfo"
    }
}
