package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 充电站标签
 */
class StationLabel(
    var type: Int = 0,
    var labelName: String = "",
    var backgroundRes: Int = 0,
    var labelColor: String = "",
): BaseEntity()
