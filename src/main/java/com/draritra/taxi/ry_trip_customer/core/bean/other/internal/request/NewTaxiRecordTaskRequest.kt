/*
 * Collects everything one record task needs under fixed JSON keys: start and end coordinates,
 * times, place texts, grouping template, task type, vehicle, driver, remark and file IDs. It is
 * also Serializable, so a filled instance can be stored or passed as one object.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest

import java.io.Serializable

class NewTaxiRecordTaskRequest : BaseJsonRequest(), Serializable {
    @SerializedName("BgInputLat")
    var bgInputLat: Double = 0.0

    @SerializedName("BgInputLon")
    var bgInputLon: Double = 0.0

    @SerializedName("EdInputLat")
    var edInputLat: Double = 0.0

    @SerializedName("EdInputLon")
    var edInputLon: Double = 0.0

    /**
     * 服务类型
     */
    @SerializedName("ServiceTypeID")
    var serviceTypeID: Int = 0

    /**
     * This is nullable, so an assigned null is kept rather than falling back to the empty default.
     */
    @SerializedName("UserName")
    var userName: String? = ""

    @SerializedName("PlatformID")
    var platformID: String = ""

    /**
     * This ID is a string that defaults to "0", while PlatformID defaults to empty text.
     */
    @SerializedName("OrganizationID")
    var organizationID: String = "0"

    @SerializedName("StartTime")
    var startTime: String = ""

    @SerializedName("EndTime")
    var endTime: String = ""

    @SerializedName("Begining")
    var begining: String = ""

    @SerializedName("End")
    var end: String = ""

    /**
     * Both GroupId and TaskType default to -1.
     */
    @SerializedName("GroupId")
    var groupId: Int = -1

    @SerializedName("GroupingTemplateId")
    var groupingTemplateId: String = ""

    @SerializedName("GroupingTemplateName")
    var groupingTemplateName: String = ""

    @SerializedName("TaskType")
    var taskType: Int = -1

    @SerializedName("PlateNo")
    var plateNo: String = ""

    @SerializedName("Driver")
    var driver: String = ""

    @SerializedName("Remark")
    var remark: String? = ""

    /**
     * This starts as an empty list, so IDs can be added without a null check.
     */
    @SerializedName("FileIDs")
    var fileIds: ArrayList<String> = ArrayList()
}
