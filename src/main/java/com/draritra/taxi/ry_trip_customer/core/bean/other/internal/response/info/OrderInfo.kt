/*
 * Holds one order's details as Gson fills them from a response. Each string and list field
 * defaults to empty and orderStatus defaults to 0, so a key missing from the JSON leaves that
 * default in place.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.other.main.response.UploadImgFileResponse
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 *Describe: 订单信息
 */
class OrderInfo : BaseEntity() {

    @SerializedName("OrderNo")
    var orderNo: String = ""

    @SerializedName("OrderStatusStr")
    var orderStatusStr: String = ""

    @SerializedName("OrderStatus")
    var orderStatus: Int = 0

    @SerializedName("Begining")
    var begining: String = ""

    @SerializedName("End")
    var end: String = ""

    @SerializedName("UseTime")
    var useTime: String = ""

    @SerializedName("DepartureTime")
    var departureTime: String = ""

    @SerializedName("EndTime")
    var endTime: String = ""

    @SerializedName("ExpectedEndTime")
    var expectedEndTime: String = ""

    @SerializedName("GroupName")
    var groupName: String = ""

    @SerializedName("ApplyMan")
    var applyMan: String = ""

    /**
     * Passengers arrives as one string rather than a list of passenger objects.
     */
    @SerializedName(value = "Passengers")
    var passengers: String = ""

    @SerializedName("PassengerNumber")
    var passengerNumber: String = ""

    @SerializedName("Remark")
    var remark: String = ""

    @SerializedName("TravelWay")
    var travelWay: String = ""

    /**
     * Each audit entry is an AuditorInfo, so its phone fallback and status label come from that
     * class's getters.
     */
    @SerializedName("AuditList")
    var auditList: ArrayList<AuditorInfo> = arrayListOf()

    /**
     * Pictures reuse the upload response type, one entry per image.
     */
    @SerializedName("Pictures")
    var pictures: ArrayList<UploadImgFileResponse> = arrayListOf()
}
