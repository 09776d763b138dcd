/*
 * Wraps a list of CarInfo entries read from the JSON field Data.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.CarInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取车牌响应
 */
class GetPlateNoListResponse : BaseEntity() {

    /**
     * Starts as an empty list until deserialization fills it.
     */
    @SerializedName("Data")
    var data = arrayListOf<CarInfo>()
}
