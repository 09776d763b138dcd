package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 充电站列表查询响应实体
 *
 * @property address 充电站地址
 * @property stationLat 充电站纬度
 * @property stationLng 充电站经度
 */
class QueryStationsInfoListResponse(
    var stationId: String = "",
    @SerializedName("Address")
    var address: String = "",
    @SerializedName("StationLat")
    var stationLat: String = "",
    @SerializedName("StationLng")
    var stationLng: String = "",
    @SerializedName("StationName")
    var stationName: String = "",
    var distance: String = "",
    var fastIdle: String = "0",
    var fastTotal: String = "0",
    var slowIdle: String = "0",
    var slowTotal: String = "0",
    var nowChargeBusinessPolicy: BillingRules? = BillingRules(),
    var parkType: Int = 0,
    var parkTypeDisplay: String = "",
    var discountDisplay: String? = "",
    var incrementType: Int = 2,
    var ServiceIcon: String? = "",
    @SerializedName("ServiceName")
    var serviceName: String? = "",
    @SerializedName("StationLabel")
    var stationLabel: String? = "",
    var lockType: Int = 2,
    var wcType: Int = -1,
    var loungeType: Int = -1,
    var rainshedType: Int = -1,
    var lightMealType: Int = -1,
    var shopType: Int = -1,
    var carWashType: Int = -1,
    var dutyNumType: Int = -1,
    var subPark: Int = -1,
    var avgScoring: Float = 0.0F,
) : BaseEntity()
