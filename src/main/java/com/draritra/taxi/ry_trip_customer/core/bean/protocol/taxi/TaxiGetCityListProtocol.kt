/*
 * Pairs TaxiGetCityListRequest with the path /order/taxi/cityList; the request method and all
 * other behaviour come from RyTaxiBaseProtocol.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.protocol.taxi

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.TaxiGetCityListRequest
import com.draritra.taxi.ry_trip_customer.core.libs.net.RyTaxiBaseProtocol

/**
 * 获取开通城市列表接口
 */
class TaxiGetCityListProtocol : RyTaxiBaseProtocol<TaxiGetCityListRequest>() {
    override fun getPath(): String = "/order/taxi/cityList"
}
