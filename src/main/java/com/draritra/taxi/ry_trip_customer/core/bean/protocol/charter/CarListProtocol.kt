/*
 * Binds CarListRequest to the charter car-list path; the request method and any other settings
 * stay as RyTaxiBaseProtocol defines them.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.charter

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CarListRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 可选包车车型列表，按车型分页
 */
class CarListProtocol : RyTaxiBaseProtocol<CarListRequest>() {
    override fun getPath(): String = "/order/charter/getCarList"
}
