package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.info.CarInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 获取派单车辆信息响应
 */
class GetOrderVehicleListResponse : BaseEntity() {

    /**
     * 派单车辆列表信息
     */
    @SerializedName("ResultCars")
    var resultCars = arrayListOf<CarInfo>()
}
