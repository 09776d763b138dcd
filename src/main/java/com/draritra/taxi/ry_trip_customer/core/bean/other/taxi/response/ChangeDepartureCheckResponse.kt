/*
 * Response for a departure-change check that gives remainingTimes and range, both zero by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ChangeDepartureCheckResponse : BaseEntity() {
    var remainingTimes: Int = 0

    var range: Int = 0
}
