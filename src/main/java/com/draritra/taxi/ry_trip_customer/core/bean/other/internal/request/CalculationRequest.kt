/*
 * Carries the pickup and destination coordinates for a request, plus a list of extra destinations.
 * The coordinates start as null until they are set.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList

class CalculationRequest : BaseJsonRequest() {
    /**
     * 经纬度信息
     * /// 上车经度
     */
    var onAddrLng: Double? = null
    /**
     * 上车纬度
     */
    var onAddrLat: Double? = null
    /**
     * 目的地经度
     */
    var offAddrLng: Double? = null
    /**
     * 目的地纬度
     */
    var offAddrLat: Double? = null

    /**多目的地集合**/
    var offAddressList = ArrayList<OffAddressList>()
}
