/*
 * Evaluation body with a score, a list of integer complaint values and complaint text, all
 * defaulting to empty or zero.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

import java.util.ArrayList

class ChargeOrderEvaluateRequest(
    var orderNo: String? = "",
    var scoring : Int = 0,
    var valOfComplaintArr : ArrayList<Int> = ArrayList(),
    var contentOfComplaint : String = ""
) : BaseJsonRequest()
