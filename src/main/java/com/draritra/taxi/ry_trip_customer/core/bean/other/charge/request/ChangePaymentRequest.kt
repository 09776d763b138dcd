/*
 * Payment-change request body keyed by sysOrderNo; defaults give payChannel the string "0" and
 * payMode 1.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class ChangePaymentRequest(
    val appId: String? = "YOUR_WECHAT_APP_ID",
    var plateNo: String = "",
    var amount: Int = 0,
    var sysOrderNo: String = "",
    var payChannel: String = "0",
    var payMode: Int = 1
) : BaseJsonRequest()
