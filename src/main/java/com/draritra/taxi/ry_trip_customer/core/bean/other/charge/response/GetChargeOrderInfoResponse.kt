/*
 * Holds the details of one charging order, filled from a JSON payload where Gson maps capitalized
 * keys onto properties by @SerializedName; InvoiceUrl, isInvoiceGenerated, WaiverStatus and
 * payQuota have no annotation, so they match keys spelled exactly as their names. Every
 * constructor parameter has a default, so Kotlin makes a no-argument constructor and any key
 * missing from the payload keeps its default here. Three members turn raw fields into display
 * values on each read: totalDiscount, waiverStatusStr and plateNo. Of these, only waiverStatusStr
 * writes to its own backing field, so what it returns for an unmapped status depends on earlier
 * reads.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.google.gson.annotations.SerializedName
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import app.link.DisplayUtils

/**
 * chargeDetails defaults to null while connectorInfo defaults to an instance, so only
 * chargeDetails needs a null check when unset.
 */
class GetChargeOrderInfoResponse(
    @SerializedName("OrderStatus")
    var orderStatus: Int = 0,
    @SerializedName("SysOrderNo")
    var sysOrderNo: String = "",
    @SerializedName("CreateTime")
    var createTime: String = "",
    @SerializedName("UpdateTime")
    var updateTime: String = "",
    @SerializedName("CustomerType")
    var customerType: String = "",
    @SerializedName("OrderStatusStr")
    var orderStatusStr: String = "",
    @SerializedName("PayStatus")
    var payStatus: Int = 0,
    @SerializedName("PayStatusStr")
    var payStatusStr: String = "",
    @SerializedName("DriverPhone")
    var driverPhone: String = "",
    @SerializedName("StationID")
    var stationID: String = "",
    @SerializedName("StationName")
    var stationName: String = "",
    @SerializedName("ConnectorID")
    var connectorID: String = "",
    @SerializedName("StartTime")
    var startTime: String = "",
    @SerializedName("EndTime")
    var endTime: String = "",
    @SerializedName("TotalPower")
    var totalPower: Double = 0.0,
    @SerializedName("ElecMoney")
    var elecMoney: String = "",
    @SerializedName("ServiceMoney")
    var serviceMoney: String = "",
    @SerializedName("TotalMoney")
    var totalMoney: String = "",
    @SerializedName("Discount")
    var discount: Double = 0.0,
    @SerializedName("TotalPaid")
    var totalPaid: Double = 0.0,
    @SerializedName("OrderTotal")
    var orderTotal: Double = 0.0,
    var InvoiceUrl: String = "",
    @SerializedName("InvoiceDwonloadUrl")
    var invoiceDwonloadUrl: String = "",
    var isInvoiceGenerated: Boolean = false,
    @SerializedName("ServiceProviderID")
    var serviceProviderID: String = "",
    @SerializedName("ServiceProvider")
    var serviceProvider: String = "",
    @SerializedName("SOC")
    var soc: Int = 0,
    @SerializedName("ConnectorInfo")
    var connectorInfo: ConnectorInfo2? = ConnectorInfo2(),
    @SerializedName("ChargeDetails")
    var chargeDetails: ArrayList<ChargeDetails>? = null,
    @SerializedName("ParkFee")
    var parkFee: String = "",
    @SerializedName("ParkTypeDisplay")
    var parkTypeDisplay: String = "",
    @SerializedName("ParkType")
    var parkType: Int = 0,
    var WaiverStatus: Int = 0,
    @SerializedName("PayMethod")
    var payMethod: Int = 0,
    @SerializedName("TotalMinuteText")
    var totalMinuteText: String = "",
    @SerializedName("IncrementType")
    var incrementType: Int = 2,
    @SerializedName("IncrementExplain")
    var incrementExplain: String = "",
    @SerializedName("IncrementAmount")
    var incrementAmount: Double = 0.0,
    @SerializedName("IsOrderByWhiteList")
    var isOrderByWhiteList: Int = 0,
    @SerializedName("EvaluateFlag")
    var evaluateFlag: Int = 0,
    @SerializedName("Scoring")
    var scoring: Int = 0,
    @SerializedName("ValOfComplaint")
    var valOfComplaint: String? = "",
    @SerializedName("ContentOfComplaint")
    var contentOfComplaint: String? = "",
    @SerializedName("ComfirmFlag2")
    var comfirmFlag2: Int = 0,
    @SerializedName("Current")
    var current: String = "",
    @SerializedName("Voltage")
    var voltage: String = "",
    @SerializedName("Power")
    var power: String = "",
    @SerializedName("PayModeSetFlag")
    var payModeSetFlag: Int = 0,
    @SerializedName("LastTimestamp")
    var lastTimestamp: String = "",
    @SerializedName("ReqTimespan")
    var reqTimespan: Long = 0,
    var payQuota: Double = 0.00,
    @SerializedName("Income")
    var income: Double = 0.0,
    @SerializedName("Points")
    var points: Double = 0.0
): BaseEntity() {

    // Recomputed on every read as discount plus payQuota through DisplayUtils, e.g. 3.5 + 1.2 gives
    // 4.7.
    val totalDiscount: Double
        get() = DisplayUtils.doubleAdd(discount, payQuota).toDouble()

    // Refreshed from WaiverStatus on each read; unknown statuses keep the last stored text
    var waiverStatusStr: String = ""
        get() {
            // This when has no else branch, so an unmapped WaiverStatus leaves the field
            // untouched. For example, reading once while WaiverStatus is 1 stores that code's
            // text, and after WaiverStatus is set to 5 later reads still return that same text.
            // Gson fills fields directly, so a payload key named waiverStatusStr would also set
            // the text returned for unmapped codes.
            when (WaiverStatus) {
                // Codes 0, 1 and 2 each overwrite the backing field, so after any read with one of
                // these codes the stored text matches WaiverStatus.
                0 -> field = "无优惠"
                1 -> field = "已减免"
                2 -> field = "未减免"
            }
            return field
        }

    // Shows a dash placeholder when no plate number is set
    @SerializedName("PlateNo")
    var plateNo: String? = ""
        get() {
            // Gson reads and writes the backing field rather than this getter. A JSON null
            // therefore stays null in storage, and serializing this object writes the raw value
            // instead of the dash.
            return when {
                // isNullOrEmpty covers both null and "", but a blank value such as " " is not
                // empty and is returned unchanged.
                field.isNullOrEmpty() -> {
                   "——"
                }
                else -> field
            }
        }
}
