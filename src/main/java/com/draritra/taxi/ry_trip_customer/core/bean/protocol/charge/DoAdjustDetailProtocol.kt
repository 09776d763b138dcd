/*
 * Maps the points adjustment detail call to a path under a separate points segment, although the
 * class still extends the energy base.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charge

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request.DoAdjustDetailRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyEnergyBaseProtocol

class DoAdjustDetailProtocol : RyEnergyBaseProtocol<DoAdjustDetailRequest>() {

    override fun getPath(): String {
        return "/api/WeChat/PersonPoints/DoAdjustDetail"
    }
}
