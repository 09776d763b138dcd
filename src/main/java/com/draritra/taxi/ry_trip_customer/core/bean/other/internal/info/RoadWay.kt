package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.io.Serializable

/**
 * 路线数据
 */
data class RoadWay(
    /**
     *  目的地的下标
     */
    @SerializedName("DesIndex")
    var desIndex: Int = 1,
    @SerializedName("End")
    var end: String = "",
    @SerializedName("EdLat")
    var edLat: Double = 0.0,
    @SerializedName("EdLon")
    var edLon: Double = 0.0
) : BaseEntity(), Serializable
