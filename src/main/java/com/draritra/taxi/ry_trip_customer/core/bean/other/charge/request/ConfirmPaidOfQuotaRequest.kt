package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.CheckTypeCodes

/**
 * Description: <ConfirmPaidOfQuotaRequest> <br>
 */
class ConfirmPaidOfQuotaRequest(
    val appid: String="YOUR_WECHAT_APP_ID",
    var sysOrderNo: String? = "",
    // 核销券码
    var couponCodes: ArrayList<String> = arrayListOf(),
    //结算模式
    var comfirmMode: Int = 1,
    //检验模式列表
    var checkTypeCodes:ArrayList<CheckTypeCodes> = arrayListOf(),
    //支付方式
    var payChannel: String = "0",
    //支付模式
    var payMode :Int=1
): BaseJsonRequest()
