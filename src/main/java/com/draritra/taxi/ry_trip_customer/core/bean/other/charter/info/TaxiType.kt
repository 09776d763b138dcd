/*
 * Holds one selectable taxi type with its id, name, price and selection flag, and toString prints
 * all four.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.info

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class TaxiType : BaseEntity() {

    var taxiTypeId = 0

    var taxiTypeName: String = ""

    var price = 0.0

    var isSelected = false

    override fun toString(): String {
        return "TaxiType(taxiTypeId=$taxiTypeId, taxiTypeName=$taxiTypeName, price=$price, isSelected=$isSelected)"
    }
}
