/*
 * Holds the driver name, driver message and plate number, plus title and tip texts, all starting
 * empty.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class QrcodeCheckResponse : BaseEntity() {

    var driverName = "" // 司机名称

    var driverMessage = "" // 司机留言

    var plateNo = "" // 车牌号

    var title = ""

    var tip = ""
}
