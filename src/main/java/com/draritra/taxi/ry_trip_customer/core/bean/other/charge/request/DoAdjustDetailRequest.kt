package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Description: <DoAdjustDetailRequest> <br>
 */
class DoAdjustDetailRequest(
    val useScope: Int =3,
    var detailId: String = ""
) :BaseJsonRequest()
