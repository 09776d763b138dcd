/*
 * Request bean carrying a single order number on top of BaseJsonRequest.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetUsableQuotaByOrderNoRequest(
    var sysOrderNo: String? = "",
) : BaseJsonRequest()
