/*
 * Carries the data sent when an order is finished: mileage, fuel, hygiene and condition codes, a
 * remark, a photo list and extra fees, each mapped to a capitalized JSON key. The defaults are
 * full fuel, code 1 for both conditions and zero fees.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * residualOil and residualOilInt hold the same fuel level in two forms, and nothing here keeps
 * them in step, so a caller who changes one should change the other.
 */
class FinishOrderRequest : BaseJsonRequest() {
    //订单号
    @SerializedName("OrderNo")
    var orderNo: String? = ""

    //结束公里数
    @SerializedName("CurrentMile")
    var currentMile: String = ""

    //剩余油量 百分比
    @SerializedName("ResidualOil")
    var residualOil: String = "100%"

    //剩余油量 数字 1 - 100
    @SerializedName("ResidualOilInt")
    var residualOilInt: Int = 100

    //车身卫生(前)
    @SerializedName("CarHygiene")
    var carHygiene: Int = 1

    //车身状况
    @SerializedName("CarStatus")
    var carStatus: Int = 1

    //司机备注
    @SerializedName("BackRemark")
    var backRemark: String = ""

    //提交图片列表
    @SerializedName("PicList")
    var picList: ArrayList<String> = ArrayList()

    /**
     * Like the four fee fields below, this defaults to 0.0, so a request that never sets it sends
     * zero.
     */
    @SerializedName("CarWashingFee")
    var carWashingFee: Double = 0.0

    @SerializedName("HighSpeedFee")
    var highSpeedFee: Double = 0.0

    @SerializedName("PointFee")
    var pointFee: Double = 0.0

    @SerializedName("RefuelingFee")
    var refuelingFee: Double = 0.0

    @SerializedName("RoadBridgeFee")
    var roadBridgeFee: Double = 0.0
}
