/*
 * Address-change request for one order; editType picks the kind of change and address carries the
 * new location, all set by the caller.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import app.address.AddressDetail

/**
 *    desc   : 修改地址的请求参数
 */
class TaxiFixAddressRequest : BaseJsonRequest() {
    val mapType = 1
    var underCity: String? = null
    var underAddress: String? = null
    var underLat: Double? = 0.0
    var underLng: Double? = 0.0
    var editType = 0 //修改类型
    var address: AddressDetail? = null
    var orderNo: String = ""
}
