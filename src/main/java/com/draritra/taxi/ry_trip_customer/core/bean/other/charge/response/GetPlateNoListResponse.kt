package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.util.ArrayList

/*
查询用户绑定的车牌号
 */
class GetPlateNoListResponse() : BaseEntity() {
    /**
     * 是否显示车牌号
     */
    @SerializedName("IsShow")
    var isShow: Boolean = false

    /**
     * 车牌号列表
     */
    @SerializedName("PlateNoList")
    var plateNoList = ArrayList<PlateNoList>()
}
