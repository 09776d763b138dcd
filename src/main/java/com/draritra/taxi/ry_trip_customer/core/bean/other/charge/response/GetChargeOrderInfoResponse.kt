package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

import app.link.DisplayUtils

/**
 * ChargeDetails defaults to null while ConnectorInfo defaults to an instance, so only
 * ChargeDetails needs a null check when unset.
 */
class GetChargeOrderInfoResponse(
    var OrderStatus: Int = 0,
    var SysOrderNo: String = "",
    var CreateTime: String = "",
    var UpdateTime: String = "",
    var CustomerType: String = "",
    var OrderStatusStr: String = "",
    var PayStatus: Int = 0,
    var PayStatusStr: String = "",
    var DriverPhone: String = "",
    var StationID: String = "",
    var StationName: String = "",
    var ConnectorID: String = "",
    var StartTime: String = "",
    var EndTime: String = "",
    var TotalPower: Double = 0.0,
    var ElecMoney: String = "",
    var ServiceMoney: String = "",
    var TotalMoney: String = "",
    var Discount: Double = 0.0,
    var TotalPaid: Double = 0.0,
    var OrderTotal: Double = 0.0,
    var InvoiceUrl: String = "",
    var InvoiceDwonloadUrl: String = "",
    var isInvoiceGenerated: Boolean = false,
    var ServiceProviderID: String = "",
    var ServiceProvider: String = "",
    var SOC: Int = 0,
    var ConnectorInfo: ConnectorInfo2? = ConnectorInfo2(),
    var ChargeDetails: ArrayList<ChargeDetails>? = null,
    var ParkFee: String = "",
    var ParkTypeDisplay: String = "",
    var ParkType: Int = 0,
    var WaiverStatus: Int = 0,
    var PayMethod: Int = 0,
    var TotalMinuteText: String = "",
    var IncrementType: Int = 2,
    var IncrementExplain: String = "",
    var IncrementAmount: Double = 0.0,
    var IsOrderByWhiteList: Int = 0,
    var EvaluateFlag: Int = 0,
    var Scoring: Int = 0,
    var ValOfComplaint: String? = "",
    var ContentOfComplaint: String? = "",
    var ComfirmFlag2: Int = 0,
    var Current: String = "",
    var Voltage: String = "",
    var Power: String = "",
    var PayModeSetFlag: Int = 0,
    var LastTimestamp: String = "",
    var ReqTimespan: Long = 0,
    var payQuota: Double = 0.00,
    var Income: Double = 0.0,
    var Points: Double = 0.0
): BaseEntity() {

    // Recomputed on every read as Discount plus payQuota through DisplayUtils, e.g. 3.5 + 1.2 gives
    // 4.7.
    val totalDiscount: Double
        get() = DisplayUtils.doubleAdd(Discount, payQuota).toDouble()

    // Refreshed from WaiverStatus on each read; unknown statuses keep the last stored text
    var waiverStatusStr: String = ""
        get() {
            // Any value assigned from outside is overwritten on the next read when WaiverStatus is
            // 0, 1 or 2. It is returned unchanged for other statuses.
            when (WaiverStatus) {
                0 -> field = "无优惠"
                1 -> field = "已减免"
                2 -> field = "未减免"
            }
            return field
        }

    // Shows a dash placeholder when no plate number is set
    var PlateNo: String? = ""
        get() {
            return when {
                // Never returns null or empty despite the nullable type, so callers cannot use
                // emptiness to detect a missing plate. A blank string such as " " is returned as
                // is.
                field.isNullOrEmpty() -> {
                   "——"
                }
                else -> field
            }
        }
}
