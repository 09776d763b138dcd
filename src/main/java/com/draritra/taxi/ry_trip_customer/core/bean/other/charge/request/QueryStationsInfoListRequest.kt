package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

/**
 * It is open so the group request can reuse these filters. Paging starts at pageNo 1 with pageSize
 * 20. The -1 filter defaults mean "do not filter". stationLat and stationLng default to 0.0, so
 * set both for a real position.
 */
open class QueryStationsInfoListRequest(
    val useScope: Int = 3,
    var pageNo: Int = 1,
    var pageSize: Int = 20,
    var serviceId: String = "",
    var sortAsc: Int = 1,
    var radius: Int = 10,
    var stationLat: Double = 0.0,//	是	double	位置纬度
    var stationLng: Double = 0.0,//	是	double	位置经度
    var topFlag: Int = 0,//	是	int	优先显示0：普通查询    1：优先显示
    var parkType: String? = "",//	否	String	需要过滤的车位类型：
//    ChargingPile：充电桩
//    FuturesParking：期货车位
//    TemporaryParking：临时车位
//    PreempParking：抢占车位
//    CommonParking：普通车位
//    FreeParking： 免费停车场
    var stationLabelFlag: String = "",//站点区分 (只取当前身份对应的站点)
    var lockType: Int = -1,//	否	int	地锁类型筛选：1：有地锁    0：无地锁   -1：不筛选
    var wcType: Int = -1,//	否	int	厕所类型筛选：1：有厕所    0：无厕所   -1：不筛选
    var loungeType: Int = -1,//	否	int	休息室类型筛选：1：有休息室    0：无休息室   -1：不筛选
    var rainshedType: Int = -1,//	否	int	雨棚类型筛选：1：有雨棚    0：无雨棚   -1：不筛选
    var lightMealType: Int = -1,//	否	int	快餐类型筛选：1：有快餐    0：无快餐   -1：不筛选
    var shopType: Int = -1,//	否	int	惠民商店类型筛选：1：有惠民商店    0：无惠民商店   -1：不筛选
    var carWashType: Int = -1,//	否	int	洗车类型筛选：1：有洗车    0：无洗车   -1：不筛选
    var dutyNumType: Int = -1,//	否	int	查询车位余量筛选：1：有余量    0：无余量   -1：不筛选
    var subPark: Int = -1,//是否显示主面板
) : BaseJsonRequest()
