/*
 * Request body pairing scanned QR code content with a ride-hailing or carpool order number;
 * vehicleType defaults to ONLINE.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.official.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class QrcodePassengerOrderPushRequest: BaseJsonRequest() {
    var english = 0

    /** 车辆类型 */
    var vehicleType = "ONLINE"

    /** 二维码内容 */
    var qrcode: String? = null

    /** 推送网约车订单编号 */
    var tripOrderNo: String? = null

    /** 拼车订单编号*/
    var tripCarpoolNo: String? = null
}
