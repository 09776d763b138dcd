/*
 * Paged taxi coupon list query. It joins the list filters of GetListOfCouponDetailInfoRequest with
 * the trip fields of CheckOrGetDeductDataOfTaxiRequest: service type, map type, pickup and
 * destination coordinates, and usage time.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Pickup coordinates default to 0.0 but destination ones default to null; with Gson's default
 * settings the null pair is left out of the JSON while the zeros are sent, so an unset pickup goes
 * out as 0,0.
 */
class GetTaxiCouponListRequest(
    // 只查询网约车的，
    @SerializedName("UseScope")
    val useScope: Int = 3, // 发放场景，网约车用 3
    @SerializedName("BussinessCode")
    var bussinessCode: String = "", //  只查询网约车的
    @SerializedName("Phone")
    var phone: String? = "", // 乘车人订单手机号 ，券列表界面传空
    @SerializedName("Status")
    var status: ArrayList<Int> = arrayListOf(0), // 领取状态（0：全部；1：可领取；：2：待用；：3：已使用） 不传默认都查。可传多个
    @SerializedName("PageIndex")
    var pageIndex: Int = 1, // 默认1
    @SerializedName("PageSize")
    var pageSize: Int = 20, // 默认 20
    @SerializedName("ServiceType")
    var serviceType: Int = 106, // 服务类型编码 网约车默认106，根据实际业务调整
    @SerializedName("MapType")
    val mapType: Int = 1, // 地图类型 高德 1，其他类型在说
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
) : BaseEntity()
