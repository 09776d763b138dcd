/*
 * Pairs ChangeDestinationCheckRequest with the path /order/taxi/changeDestinationCheck; the
 * request method and all other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.ChangeDestinationCheckRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 改变目的地验证接口
 */
class ChangeDestinationCheckProtocol : RyTaxiBaseProtocol<ChangeDestinationCheckRequest>() {
    override fun getPath(): String = "/order/taxi/changeDestinationCheck"
}
