/*
 * Holds a single plate number string, mapped from the JSON key PlateNo.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class PlateNoList(
    @SerializedName("PlateNo")
    var plateNo: String = ""
): BaseEntity()
