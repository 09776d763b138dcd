/*
 * Carries the inputs for estimating a charter fare: pickup and destination coordinates, a pricing
 * rule id, the departure time, the day count, per-day service entries and extra stops.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * <p>文件描述：进行预估金额请求参数<p>
 */
class EstimateSumAmountRequest : BaseEntity() {

    var accountStatus: Int? = null
    var offAddress: String? = ""        //目的地地址
    var offAddrLat: Double? = null      //目的地纬度
    var offAddrLng: Double? = null      //目的地经度
    var onAddrLat: Double? = null       //上车点纬度
    var onAddrLng: Double? = null       //上车点经度
    var ruleId: String? = null          //计价规则ID
    var departureTime: String? = ""     //包车出行时间
    var days: Double? = null            //服务天数
    /**
     * Starts as a non-null empty list, unlike offAddressList below, which stays null until it is
     * assigned.
     */
    var serviceDayList: ArrayList<ServiceDayList> = ArrayList()
    var offAddressList: ArrayList<OffAddressList>? = null
}
