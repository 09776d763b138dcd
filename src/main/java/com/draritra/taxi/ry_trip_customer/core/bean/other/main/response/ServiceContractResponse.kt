/*
 * Holds the platform Android status and the service phone number.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.main.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ServiceContractResponse : BaseEntity() {

    /**
     * SerializedName maps the capitalized JSON keys onto these lowercase Kotlin fields for Gson.
     */
    @SerializedName("PlatAndroidStatus")
    var platAndroidStatus = 0
    @SerializedName("PlatServicePhone")
    var platServicePhone = ""

}
