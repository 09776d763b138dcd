/*
 * Holds the parameters for a charter detail lookup: the charter id, pickup and destination
 * coordinates, departure time, service days and extra stops.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class DetailsByIdRequest : BaseEntity() {

    var accountStatus: Int? = null
    /**
     * String fields default to empty strings while numeric fields default to null, so an unset
     * address and an unset coordinate look different.
     */
    var offAddress: String? = ""        //目的地地址
    var offCity: String? = ""           //目的地城市
    var offAddrLat: Double? = null      //目的地纬度
    var offAddrLng: Double? = null      //目的地经度
    var onAddrLat: Double? = null       //上车点纬度
    var onAddrLng: Double? = null       //上车点经度
    var id: Int? = null                     //包车id
    var departureTime: String? = ""     //包车出行时间
    var days: Double? = null            //服务天数
    var offAddressList: ArrayList<OffAddressList>? = null

}
