/*
 * Address entity holding coordinates, address text, city and a drive type, and it is Serializable.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**
 * 地址信息实体类
 */
class OffAddressList : BaseEntity(), Serializable{
    /**
     * Both coordinates are nullable but default to 0.0.
     */
    var addrLat: Double? = 0.0
    var addrLng: Double? = 0.0
    var address: String? = ""
    var cityId: String? = ""
    var cityName: String? = ""
    var driverGoType = 1 //1-送驾，2-排队
}
