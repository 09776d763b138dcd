/*
 * Wraps a list of top-advertising entries under one key that Gson maps.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.GetTopAdvertisingResponse
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.util.ArrayList

class GetGroupTopAdvertisingsResponse : BaseEntity(){

    /**
     * Gson reads this from the capitalised JSON key PositionArr, and it stays null when that key
     * is absent.
     */
    @SerializedName("PositionArr")
    var positionArr : ArrayList<GetTopAdvertisingResponse>? = null

}
