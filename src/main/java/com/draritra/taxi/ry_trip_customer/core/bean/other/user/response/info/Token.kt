/*
 * Wraps the single Token string from a JSON response, which stays empty when the key is absent.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.io.Serializable

class Token : BaseEntity(), Serializable {
    @SerializedName("Token")
    var token: String = ""

    override fun toString(): String {
        return "Token(token='$token')"
    }
}
