/*
 * Holds one charter order's details as a plain mutable bean, adding order, pricing, vehicle,
 * driver, address and timing fields to those it inherits from CharterInfoResponse. It has no
 * methods: values are set and read through var properties, and three nested BaseEntity data
 * classes describe extra fee items, drop-off addresses and the pricing rule. Every property starts
 * at 0, 0.0, an empty string, an empty list or a new object. Yet most types are nullable, so
 * readers should still handle null.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.util.ArrayList

/**
 * Has no constructor parameters, so an instance is built empty and then filled property by
 * property.
 */
class CharterSubInfoResponse : CharterInfoResponse() {

    /**
     * Money fields on this class are Int, while the prices in CostResponse are Double, so
     * comparing or summing them needs an explicit conversion.
     */
    var orderAmount: Int? = 0 //订单金额
    var orderStatusStr: String? = "" //订单状态描述
    var goOnMileage: String? = "" //上车行驶里程
    var count: Int? = 0
    var thirdOrderId: String? = "" //第三方订单号
    var estimatedTime: String? = "" //预估用时
    var orderType: Int? = 0//订单类别
    var paySurcharge: Int? = 0 //额外费用
    var payRouteMoney: Int? = 0 //路线费用
    var actualPayAmount: Int? = 0 //实际支付金额
    var orderSource: String? = "" //订单来源
    var offCity: String? = ""
    var departureCity: String? = "" //用车城市编码
    var departureAddress: String? = ""
    var onCity: String? = "" //用车城市编码
    var offCityName: String? = ""
    var onCityName: String? = "" //用车城市名称
    var tripRemark: String? = "" //备注
    var orderNo: String? = "" //订单号
    var orderSortColumn: String? = ""
    var outTradeNo: String? = ""
    var sceneCode: String? = ""
    var businessNo: String? = ""
    var sceneName: String? = ""
    /**
     * Non-null and starts as an empty list, so callers can iterate it without a null check, unless
     * something assigns it a new list.
     */
    var orderOtherFeeList: ArrayList<OrderOtherFeeList> = arrayListOf()
    var vehicleModel: Int? = 0 //车辆车系

    /**
     * Being a data class, two fee items with the same tollFee, type and name are equal. The type
     * defaults to 1, not 0 as elsewhere in this file.
     */
    data class OrderOtherFeeList(
        var tollFee: Double = 0.0,
        var type: Int = 1,
        var name: String = "",
    ) : BaseEntity()

    var vehicleModelName: String? = ""

    var vehicleType: Int? = 0//车辆类型
    var userCompanyId: String? = ""
    var userCompanyName: String? = ""

    var sendOrderType: Int? = 0//下单方式


    var offAddrLat: Double? = 0.0
    var offAddrLng: Double? = 0.0
    /**
     * Departure coordinates are Strings that start blank, unlike the Double coordinates below.
     * They must be parsed before use, and a blank value fails to parse.
     */
    var departureLat: String? = "" //开始地址纬度
    var departureLng: String? = "" //开始地址经度

    //服务点相关
    var servicePoint: String? = "" //服务点信息
    var servicePointType: Int? = 0
    var serviceGroup: Int? = 0

    var offAddressListStr: String? = ""
    var offDistrict: String? = ""
    var onDistrict: String? = ""
    var goOnDuration: String? = "" //上车行驶用时
    var goOffDuration: String? = "" //下车行驶用时
    var goOffMileage: String? = "" //下车行驶里程
    var mileage: String? = ""
    var confirmMileStatus: Int? = 0


    var payModel: Int? = 0

    var userId: String? = ""

    var id: Long? = 0

    var cancelFee: Int? = 0//取消产生的费用
    var cancelTime: String? = ""//取消时间
    var leasesCompanyId: String? = ""

    var leasesCompanyName: String? = ""

    var plateNo: String? = ""//车牌号

    var status: Int? = 0

    var driverId: String? = ""
    var driverPhone: String? = ""
    var driverName: String? = ""

    var taxiBrandName: String? = "" //品牌

    /**
     * The type is inferred as a non-null Int, so it can never be null, unlike most neighbouring
     * fields.
     */
    var consumingTime = 0

    var startTime: String? = ""
    var endTime: String? = ""

    var estimatedCost: String? = "" //预估金额

    var mapType: Int? = 0

    var paymentOrder: Int? = 0 //是否出台费

    var costType: String? = "" //费用类型描述
    var ledgerStatus: String? = "" //是否挂账

    var ledgerTime: String? = "" //挂账时间

    var costMap: String? = "" //费用描述说明

    var invoiceStatus: Int? = 0 //是否开发票

    /**
     * Each new object gets its own CostResponse rather than null, so its fields can be read
     * straight away.
     */
    var costResponse: CostResponse = CostResponse()


    var estimatedMileage: String? = ""

    var orderTime: String? = ""
    var departureTime: String? = ""
    var arrivalTime: String? = ""
    var completeTime: String? = ""
    var acceptTime: String? = ""
    var cancelParty: String? = ""
    var originalOrderAmount: Int? = 0
    var shouldPayAmount: Int? = 0
    var shouldRouteMoney: Int? = 0
    /**
     * The type is inferred as a non-null Double, while shouldPayAmount and shouldRouteMoney above
     * are nullable Ints.
     */
    var shouldSurcharge = 0.0
    var passengerCount: Int? = 0
    var platformId: Int? = 0
    var underIp: String? = ""


    var paymenttime: String? = ""
    var onAddrLat: Double? = 0.0
    var onAddrLng: Double? = 0.0

    var runType: Int? = 0//运营模式

    /**
     * Every field is nullable with a non-null default, so a copy keeps the defaults unless a field
     * is set to null.
     */
    data class OffAddress(
        var addrLat: Double? = 0.0,
        var addrLng: Double? = 0.0,
        var address: String? = "",
        var cityId: String? = "",
        var cityName: String? = "",
        var driverGoType: Int? = 0,
    ) : BaseEntity()


    /**
     * Mixes nullable and non-null fields. Prices such as mileage, timePrice and the sum fields are
     * non-null Doubles, but initialPrice and rangePrice may be null, so arithmetic on them needs a
     * fallback.
     */
    data class CostResponse(
        var cancelOrderLimit: Int? = 0,//取消次数
        var count: Int? = 0,
        var endAppointmentTime: Int? = 0,//筛选约车结束时间
        var estimateWaitTime: String? = "",
        var estimateWaitTimeToMin: Int = 0,
        var exceptMin: Int? = 0,
        var forbidCancelTime: Int? = 0,//锁定时间（分钟）
        var id: String? = "",
        var initialMile: Double = 0.0, //起步里程
        var initialMinute: Int = 0, // 起步时间（分钟）
        var initialPrice: Double? = 0.0, //起步价
        var leasesCompanyId: String? = "",
        var leasesCompanyName: String? = "",
        var managerPhone: String? = "",
        var mileage: Double = 0.0,
        var operatingMode: Int? = 0,
        var orderAmount: Int? = 0,
        var otherPrice: Double = 0.0,//其他费用
        var paymentOrderType: Int = 0,//出台费类型
        var platformId : Int? = 0,
        var priceScope: Int? = 0,
        var rangePrice: Double? = 0.0, // 里程单价
        var ruleMode: Int? = 0,
        var serviceEndTime: String? = "",
        var serviceStartTime: String? = "",
        var specialTimeMin: Int? = 0,
        var startAppointmentTime: Int? = 0,//筛选约车开始时间
        var startTypeMatch: Int? = 0,
        var sumInitialMinute: Int? = 0,//起步时长
        var sumRangePrice: Double = 0.0,//超里程总价格
        var sumTimePrice: Double = 0.0,//超时总价格
        var surchargePrice: Double = 0.0,
        var timePrice: Double = 0.0, // 时间单价
        var upgradePrice: Double = 0.0,//车辆升级费用
        var userTimeMin: Int = 0,//等待时长
        var vehicleModelId: Int = 0,
        var queenOfDaughterKingdomServiceFee: Double = 0.0,
        var queenOfDaughterKingdomServiceType: Int = 0,
        var nightFee: Double = 0.0,//夜间费
        var overDistanceType: Int = 0,//过距费类型
    ) : BaseEntity()
}
