/*
 * Wraps one service-day string and is Serializable, so lists of it can sit inside Serializable
 * requests.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**
 * <p>文件描述：serviceDayList 数据参数<p>
 */
class ServiceDayList : BaseEntity(), Serializable {

    var serviceDay: String = ""

}
