package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.util.ArrayList

class GetGroupTopAdvertisingsResponse : BaseEntity(){

    /**
     * Stays null when the response omits the list, so callers must null-check.
     */
    var PositionArr : ArrayList<GetTopAdvertisingResponse>? = null

}
