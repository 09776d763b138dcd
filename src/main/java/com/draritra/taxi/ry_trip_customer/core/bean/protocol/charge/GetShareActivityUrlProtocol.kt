/*
 * Binds GetShareActivityUrlRequest to the /marketing share-activity URL path on RyTaxiBaseProtocol
 * rather than the energy base. The request method is inherited.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.GetShareActivityUrlRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 分享
 */
class GetShareActivityUrlProtocol : RyTaxiBaseProtocol<GetShareActivityUrlRequest>() {
    override fun getPath(): String {
        return "/marketing/points/charge/share/selectShareActivityUrl"
    }
}
