/*
 * Request bean with a scope that is read-only and defaults to 3, a business range code and a
 * service id.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetValueOfSubstituteAmountDetailRequest(
    val UseScope: Int = 3,
    var businessRangeCode: String? = "",
    var serviceId: String  = ""
) : BaseJsonRequest()
