/*
 * Request body carrying the scanned code string for the server to check.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 *    desc   : 校验码牌的请求参数
 */
class QrcodeCheckRequest : BaseJsonRequest() {
    var qrcode = ""
}
