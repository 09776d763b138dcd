/*
 * Request body for creating an order from a scanned code. Construction takes the phone from the
 * logged-in user and sets both the ordering position and the pickup to the current device
 * location. The caller then only needs to set the code, the destinations and the coupon fields
 * before sending.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import app.init.AppContext
import app.common.ui.LocationManager

/**
 *    desc   : 创建扫码订单的请求参数
 */
class QrcodeCreateRequest : BaseJsonRequest() {
    val mapType = 1
    val schedulingName = "扫码下单"
    var schedulingId = 104
    var orderSource = "00"
    var userPhone = ""//用户手机号
    var qrcode = ""

    var onAddrLat: Double? = 0.0
    var onAddrLng: Double? = 0.0
    var onAddress: String? = ""
    var onCity: String? = ""
    var offAddressList = ArrayList<OffAddressList>()

    var underCity: String? = ""      //下单城市名
    var underAddress: String? = ""   //下单位置
    var underLat: Double? = 0.0
    var underLng: Double? = 0.0

    var settingCode = ""
    var couponCode = ""  //优惠券编码
    var couponName: String? = ""
    var couponId: String? = ""  //优惠券id
    var priorityContact = 1

    init {
        // When logged out, userPhone stays an empty string.
        if (AppContext.getRepository().getUserStore().isLoggedIn()) {
            userPhone = AppContext.getRepository().getUserStore().getUserResponse().userId
        }
        val locationInfo = LocationManager.INSTANCE.locationInfo
        underCity = locationInfo.cityName
        underAddress = locationInfo.addressName
        underLat = locationInfo.latitude
        underLng = locationInfo.longitude
        // Pickup defaults to the same point as the ordering position; overwrite the on* fields to
        // pick up somewhere else.
        onCity = locationInfo.cityName
        onAddress = locationInfo.addressName
        onAddrLat = locationInfo.latitude
        onAddrLng = locationInfo.longitude
    }
}
