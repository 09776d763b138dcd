/*
 * Holds the driving-licence fields the server returns for a face comparison, read by Gson through
 * the @SerializedName keys. The address comes from the JSON key "addr", not "address" as in
 * IdCardFaceResponse. The issue, start and end dates stay as the server's strings and are never
 * parsed. Every field defaults to an empty string.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.user.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 服务器返回的驾驶证对比信息
 *
 */
class LicenseFaceResponse : BaseEntity() {

    /**
     * 成员变量 驾驶证-姓名
     */
    @SerializedName("name")
    var name: String = ""

    /**
     * 成员变量 驾驶证-性别
     */
    @SerializedName("sex")
    var sex: String = ""

    /**
     * 成员变量 驾驶证-证号
     */
    @SerializedName("num")
    var num: String = ""

    /**
     * 成员变量 驾驶证-地址
     */
    @SerializedName("addr")
    var address: String = ""

    /**
     * 成员变量 驾驶证-准驾车型
     */
    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    /**
     * 成员变量 驾驶证-初次领证日期
     */
    @SerializedName("issue_date")
    var issueDate: String = ""

    /**
     * 成员变量 驾驶证-有效期开始日期
     */
    @SerializedName("start_date")
    var startDate: String = ""

    /**
     * 成员变量 驾驶证-有效期截止日期
     */
    @SerializedName("end_date")
    var endDate: String = ""

    /**
     * Lists all eight fields in declaration order, with the licence number and address shown in
     * full.
     */
    override fun toString(): String {
        return "LicenseFaceResponse(name='$name', sex='$sex', num='$num', address='$address', vehicleType='$vehicleType', issueDate='$issueDate', startDate='$startDate', endDate='$endDate')"
    }
}
