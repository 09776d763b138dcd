/*
 * Carries a single usage scope, which defaults to 3.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetCountOfChargingRequest(
        val useScope: Int = 3//使用范围
) : BaseJsonRequest()
