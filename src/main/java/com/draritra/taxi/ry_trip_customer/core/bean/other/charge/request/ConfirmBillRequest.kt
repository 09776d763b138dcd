package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request.CheckTypeCodes

/**
 * Description: <ConfirmBillRequest> <br>
 */
class ConfirmBillRequest(
    var sysOrderNo: String? = "",
    var couponCodes: ArrayList<String> = ArrayList(),
    var checkFlagOfSubstitute:Int=0,
    @SerializedName("CheckFlagOfQuota")
    var checkFlagOfQuota: Int = 0,
    @SerializedName("CheckTypeCodes")
    var checkTypeCodes:ArrayList<CheckTypeCodes> = ArrayList()
) :BaseJsonRequest()
