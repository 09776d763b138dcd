/*
 * Asks for top adverts, with scope 3, business range "Charge" and position "1" by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

class GetTopAdvertisingRequest(
        val useScope: Int = 3,//使用范围

        var businessRange: String = "Charge",//业务范围

        var positionValue: String = "1",//位置

) : BaseJsonRequest()
