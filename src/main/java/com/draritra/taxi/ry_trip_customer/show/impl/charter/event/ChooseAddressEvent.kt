/*
 * Event entity that pairs a nullable type string with a nullable PositionInfo, both set once by
 * its only constructor.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter.event

import com.draritra.taxi.ry_trip_customer.core.map.bean.PositionInfo
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ChooseAddressEvent : BaseEntity {
    var type: String? = null
    var positionInfo: PositionInfo? = null

    constructor(type: String?, positionInfo: PositionInfo?) {
        this.type = type
        this.positionInfo = positionInfo
    }
}
