package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Every setting is a plain Int; a key missing from the response leaves it at 0.
 */
class GetOrderModeListResponse : BaseEntity() {

    // 车辆状况
    var CarStatus = 0

    // 车内卫生
    var CarHygiene = 0

    // 过路过桥
    var RoadBridgeFee= 0

    // 充油加油
    var RefuelingFee= 0

    // 车辆清洗费
    var CarWashingFee = 0

    // 归还备注
    var BackRemark = 0

    // 上传文件
    var FileUpload = 0

    // 途径点
    var PointFee = 0

    // 当前里程
    var CurrentMile = 0

    // 车用油量
    var VehicleOil = 0
}
