/*
 * Response for a destination-change check carrying only remainingTimes, zero by default.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ChangeDestinationCheckResponse : BaseEntity() {
    var remainingTimes: Int = 0
}
