/*
 * Carries only the app-side usage scope, which defaults to 3.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetItemOfAdjustDetailRequest(
        val useScope: Int = 3//app端使用范围
) : BaseJsonRequest()
