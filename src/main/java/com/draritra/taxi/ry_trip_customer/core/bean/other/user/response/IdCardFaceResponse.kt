/*
 * Holds the identity-card fields the server returns for a face comparison, read by Gson from the
 * JSON keys named in each @SerializedName. Every field starts as an empty string, so a key missing
 * from the response leaves "" in place.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 服务器返回的人像对比信息
 *
 */
class IdCardFaceResponse : BaseEntity() {

    /**
     * 成员变量，姓名
     */
    @SerializedName("name")
    var name: String = ""

    /**
     * 成员变量，性别
     */
    @SerializedName("sex")
    var sex: String = ""

    /**
     * 成员变量，身份证号码
     */
    @SerializedName("num")
    var num: String = ""

    /**
     * 成员变量，地址
     */
    @SerializedName("address")
    var address: String = ""

    /**
     * 成员变量，国籍
     */
    @SerializedName("nationality")
    var nationality: String = ""

    /**
     * Prints every field, including the card number and address, so logging this object writes
     * those values out in full.
     */
    override fun toString(): String {
        return "IdCardFaceResponse(name='$name', sex='$sex', num='$num', address='$address', nationality='$nationality')"
    }
}
