/*
 * Request body for a taxi-trip coupon deduction check. It holds the same coupon fields as
 * CheckOrGetDeductDataRequest, but without CheckFlagOfQuota. It adds the service type, map type,
 * pickup and destination coordinates, and the vehicle usage time. Every property has an explicit
 * SerializedName, so the JSON keys are capitalized whatever the Kotlin names are.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * The defaults fit a first estimate: no order number or coupon codes, a zero amount, flag 0 and an
 * empty multi-amount list. Destination coordinates default to null rather than 0.0, so with Gson's
 * default settings they are left out of the JSON instead of being sent as the point 0,0.
 */
class CheckOrGetDeductDataOfTaxiRequest(
    @SerializedName("UseScope")
    val useScope: Int = 3, // 发放场景，网约车用 3
    @SerializedName("CalculateType")
    var calculateType: Int = 2,// 计算类型 1：仅根据服务商计算、2：
    @SerializedName("BusinessRangeCode")
    var businessRangeCode: String = "", // 使用范围编码
    @SerializedName("OrderNo")
    var orderNo: String? = "", // 订单编号，券列表界面传空
    @SerializedName("CouponCodes")
    var couponCodes: ArrayList<String> = ArrayList(), // 券编号 ,券列表界面传空
    @SerializedName("Amount")
    var amount: Double = 0.0, // 第一次预估只传乘车人数，预估价格传 0。真正提交订单传真正数据
    @SerializedName("MultAmountDatas")
    var multAmountDatas: ArrayList<MultAmountDatas> = ArrayList(),
    @SerializedName("MultAmountFlag")
    var multAmountFlag: Int = 0,  // 要代金券叠加，第一次调用不传，其他情况传1
    @SerializedName("CheckFlagOfSubstitute")
    var checkFlagOfSubstitute: Int = 1, // 是否校验替代品。补充字段，默认传1
    @SerializedName("CheckTypeCodes")
    var checkTypeCodes: ArrayList<CheckTypeCodes> = ArrayList(), // 券类型校验
    @SerializedName("ServiceType")
    var serviceType: Int = 106, // 服务类型编码 网约车默认106，根据实际业务调整
    @SerializedName("MapType")
    val mapType: Int = 1, // 地图类型 高德 1，其他类型在说
    // 若 BusinessRangeCode=BusinessRangeCode.TAXI
    // 参数：乘车用车位坐标、目的地坐标、用车类型不可不传。且用车类型为乘车，用车位坐标为上车定位坐标，目的地坐标传预设目的地坐标
    // 若用车类型为预约，传预约时间
    @SerializedName("Latitude")
    var latitude: Double? = 0.0,    // 乘车用车位纬度
    @SerializedName("Longitude")
    var longitude: Double? = 0.0,// 乘车用车位经度
    @SerializedName("DestinationLatitude")
    var destinationLatitude: Double? = null, // 目的地纬度(下车坐标)
    @SerializedName("DestinationLongitude")
    var destinationLongitude: Double? = null,// 目的地经度（下车坐标）
    @SerializedName("VehicleUsageTime")
    var vehicleUsageTime: String? = "" // 用车时间 yyyy-MM-dd HH:mm:ss
) : BaseJsonRequest()
