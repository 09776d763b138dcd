/*
 * Asks for coupon reduction config, with scope 3 and business range "Charge" by default, plus
 * optional service and station ids.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetItemOfCouponReduceConfigRequest(
        val UseScope: Int = 3,//app端使用范围
        var businessRangeCode: String = "Charge",

        var serviceId: String? = "",
        var stationId: String? = "",

        ) : BaseJsonRequest()
