package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: <GetCardInfoRequest> <br>
 */
class GetCardInfoRequest(
    val useScope: Int =3
)  :BaseJsonRequest()
