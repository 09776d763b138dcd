package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * Same fields as CheckOrGetDeductDataRequest except CheckFlagOfQuota, plus service, map, location
 * and time fields. Pickup coordinates default to 0.0, not null, while destination coordinates
 * default to null.
 */
class CheckOrGetDeductDataOfTaxiRequest(
    val UseScope: Int = 3, // 发放场景，网约车用 3
    var CalculateType: Int = 2,// 计算类型 1：仅根据服务商计算、2：
    var BusinessRangeCode: String = "", // 使用范围编码
    var OrderNo: String? = "", // 订单编号，券列表界面传空
    var CouponCodes: ArrayList<String> = ArrayList(), // 券编号 ,券列表界面传空
    var Amount: Double = 0.0, // 第一次预估只传乘车人数，预估价格传 0。真正提交订单传真正数据
    var MultAmountDatas: ArrayList<MultAmountDatas> = ArrayList(),
    var MultAmountFlag: Int = 0,  // 要代金券叠加，第一次调用不传，其他情况传1
    var CheckFlagOfSubstitute: Int = 1, // 是否校验替代品。补充字段，默认传1
    var CheckTypeCodes: ArrayList<CheckTypeCodes> = ArrayList(), // 券类型校验
    var ServiceType: Int = 106, // 服务类型编码 网约车默认106，根据实际业务调整
    val MapType: Int = 1, // 地图类型 高德 1，其他类型在说
    // 若 BusinessRangeCode=BusinessRangeCode.TAXI
    // 参数：乘车用车位坐标、目的地坐标、用车类型不可不传。且用车类型为乘车，用车位坐标为上车定位坐标，目的地坐标传预设目的地坐标
    // 若用车类型为预约，传预约时间
    var Latitude: Double? = 0.0,    // 乘车用车位纬度
    var Longitude: Double? = 0.0,// 乘车用车位经度
    var DestinationLatitude: Double? = null, // 目的地纬度(下车坐标)
    var DestinationLongitude: Double? = null,// 目的地经度（下车坐标）
    var VehicleUsageTime: String? = "" // 用车时间 yyyy-MM-dd HH:mm:ss
) : BaseJsonRequest()
