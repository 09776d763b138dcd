/*
 * Maps the QR code check to its path, with its own request type and the request method inherited
 * from the base class.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.CheckQrCodeRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class CheckQrCodeProtocol : RyEnergyBaseProtocol<CheckQrCodeRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/Electric/CheckQrCode"
    }
}
