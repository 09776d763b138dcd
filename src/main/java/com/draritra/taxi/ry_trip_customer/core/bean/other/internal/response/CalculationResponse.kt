/*
 * Carries a fractional exceptKm and a whole exceptMin, both zero until set.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CalculationResponse : BaseEntity() {

    var exceptKm: Double = 0.0
    var exceptMin: Int = 0
}
