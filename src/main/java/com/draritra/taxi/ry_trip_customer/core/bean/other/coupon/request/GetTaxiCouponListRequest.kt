package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Status defaults to a list holding 0, where 0 means all states here; paging defaults are 1 and
 * 20, and pickup coordinates default to 0.0.
 */
class GetTaxiCouponListRequest(
    // 只查询网约车的，
    val UseScope: Int = 3, // 发放场景，网约车用 3
    var BussinessCode: String = "", //  只查询网约车的
    var Phone: String? = "", // 乘车人订单手机号 ，券列表界面传空
    var Status: ArrayList<Int> = arrayListOf(0), // 领取状态（0：全部；1：可领取；：2：待用；：3：已使用） 不传默认都查。可传多个
    var PageIndex: Int = 1, // 默认1
    var PageSize: Int = 20, // 默认 20
    var ServiceType: Int = 106, // 服务类型编码 网约车默认106，根据实际业务调整
    val MapType: Int = 1, // 地图类型 高德 1，其他类型在说
    var Latitude: Double? = 0.0,    // 乘车用车位纬度
    var Longitude: Double? = 0.0,// 乘车用车位经度
    var DestinationLatitude: Double? = null, // 目的地纬度(下车坐标)
    var DestinationLongitude: Double? = null,// 目的地经度（下车坐标）
    var VehicleUsageTime: String? = "" // 用车时间 yyyy-MM-dd HH:mm:ss
) : BaseEntity()
