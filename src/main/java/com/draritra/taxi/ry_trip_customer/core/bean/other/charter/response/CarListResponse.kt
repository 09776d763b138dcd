/*
 * Carries a count plus nullable lists of taxi types and taxi models; both lists stay null, not
 * empty, until set.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiType
import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info.TaxiTypeModel
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CarListResponse : BaseEntity() {
    var count: Int = 0
    var taxiType: ArrayList<TaxiType>? = null
    var taxiModel: ArrayList<TaxiTypeModel>? = null

    /**
     * A null list prints as "null" through the string template.
     */
    override fun toString(): String {
        return "CarListResponse(count=$count, taxiType=$taxiType, taxiModel=$taxiModel)"
    }
}
