package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.io.Serializable

/**
 * 订单声明费用的请求
 * @property Type Int 声明类型（默认：2）
 * @property BackRemark String 撤回备注
 * @property CarHygiene Int 车内卫生状态
 * @property CarStatus Int 车辆状态
 * @property OrdeCurrentMile String 结束订单时的里程数
 * @property PicList ArrayList<String> 图片列表
 * @property CarWashingFee Double 汽车清洗费（洗车费）
 * @property PointFee Double 途经点费用
 * @property RefuelingFee Double 加油费
 * @property RoadBridgeFee Double 过桥费
 * @property VehicleOil Int 燃油情况
 */
data class OrderCorpFee(
    val Type: Int = 2,
    var BackRemark: String = "",
    var CarHygiene: Int = 0,
    var CarStatus: Int = 0,
    var OrdeCurrentMile: String = "",
    var PicList: ArrayList<String> = ArrayList(),
    var CarWashingFee: Double = 0.0,
    var PointFee: Double = 0.0,
    var RefuelingFee: Double = 0.0,
    var RoadBridgeFee: Double = 0.0,
    var VehicleOil: Int = 0,
) : Serializable, BaseEntity()
