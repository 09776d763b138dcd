/*
 * Holds one entry read from JSON, pairing a StoreValue with the DisplayValue shown for it, plus
 * Seq and HeadID integers.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.info

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.io.Serializable

class UseCause : BaseEntity(), Serializable {
    @SerializedName("ID")
    var iD: Int = 0
    @SerializedName("StoreValue")
    var storeValue: String? = null
    @SerializedName("DisplayValue")
    var displayValue: String? = null // 显示文本值
    @SerializedName("Remark")
    var remark: String? = null // 描述
    @SerializedName("Seq")
    var seq: Int = 0 // 排序
    @SerializedName("HeadID")
    var headID: Int = 0
    @SerializedName("Reserve")
    var reserve: String? = null

    /**
     * Prints every property, showing null strings as null, for example storeValue=null.
     */
    override fun toString(): String {
        return "UseCause(iD=$iD, storeValue=$storeValue, displayValue=$displayValue, remark=$remark, seq=$seq, headID=$headID, reserve=$reserve)"
    }
}
