/*
 * Carries a single value read from the JSON key Key.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class DeductRecords : BaseEntity() {

    @SerializedName("Key")
    var key: String = ""

}
