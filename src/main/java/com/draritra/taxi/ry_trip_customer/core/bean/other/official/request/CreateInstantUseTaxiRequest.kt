/*
 * Request for creating an instant official car order, with pickup point, destinations, lease
 * companies, vehicle models, services, passenger and dispatch time, plus the inherited orderNo and
 * isMore.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.official.request

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList

/**
 * leasesCompanyIds and vehicleModelIds are vals, so callers fill these lists in place rather than
 * replacing them.
 */
open class CreateInstantUseTaxiRequest: CreateInstantUseTaxiBaseRequest() {
    //目的地位置

    var offAddressList: ArrayList<OffAddressList>? = null
    //上车纬度
    var onAddrLat = 0.0
    //上车经度
    var onAddrLng = 0.0
    //租赁公司id列表
    val leasesCompanyIds = ArrayList<String>()
    //地图类型
    var mapType = 1
    //上车所在地址位置 (必填)
    var onAddress = ""
    //上车所在的城市
    var onCity = ""
    //车型id列表
    val vehicleModelIds = ArrayList<Int>()
    //订单服务列表
    var orderServiceList = ArrayList<String>()
    //乘车人手机号
    var passengerPhone = ""
    //乘车人
    var passengers: String? = ""
    //派车时间
    var useTime = ""
}
