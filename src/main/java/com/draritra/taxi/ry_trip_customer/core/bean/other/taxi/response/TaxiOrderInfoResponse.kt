/*
 * Holds one taxi order's details as mutable, serializable fields, each with a default value. The
 * getter on orderStatusName works out its display text from orderStatus, paymentStatus, sceneCode
 * and cancelPartyStr, so those fields must be set before the text is read. Nested data classes
 * hold coupon deduction records, extra fees and cost details.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

/**
 * description: 订单信息response
 */
open class TaxiOrderInfoResponse : BaseEntity(), Serializable {
    var auditList: Any? = Any()

    var auditStatus: Int? = 0

    var orderNo: String? = ""

    var carPoolNo: String? = ""

    var thirdOrderId: String? = ""

    var onCity: String? = ""

    var onCityName: String? = ""

    var onAddress: String? = ""

    var onAddrLat: Double = 0.0

    var onAddrLng: Double = 0.0


    var offAddressList = arrayListOf<OffAddressList>()

    var offCity: String? = ""

    var offCityName: String? = ""

    var offAddress: String? = ""

    var offAddrLat: Double = 0.0

    var offAddrLng: Double = 0.0

     /**
      * With this default of -3, orderStatusName falls into the "orderStatus < 2" branch and shows
      * "等待应单" until a real status is set.
      */
     var orderStatus: Int = -3

    var sceneCode = ""

    /**
     * 根据订单状态和支付状态得出显示的状态文案
     */
     var orderStatusName: String? = ""
        get() {
            // Branches are tried in order and the first match wins. For example, status 10 with
            // paymentStatus 1 gives "已支付", but status 10 with paymentStatus 0 reaches the "<= 11"
            // branch and gives "待支付".
            return when {
                orderStatus == 10 && paymentStatus != null && paymentStatus == 1 -> "已支付"
                orderStatus == 8 -> cancelPartyStr
                // This branch must come before "orderStatus < 2", or -4 would show "等待应单".
                orderStatus == -4 -> {
                    if (sceneCode == "105") {
                        "待支付电召服务费"
                    } else {
                        // Any case not matched falls back to whatever string was stored in the
                        // field.
                        field
                    }
                }

                orderStatus < 2 -> "等待应单"
                orderStatus == 2 -> "已接单"
                orderStatus < 5 -> "前往上车地点"
                orderStatus <= 7 -> "行程中"
                // Only statuses 9 to 11 get here, since 8 is handled earlier. An unpaid 9 shows
                // "待支付", while a paid 9 falls through to the stored value.
                orderStatus <= 11 && paymentStatus != null && paymentStatus == 0 -> "待支付"
                else -> field
            }
        }

    /**
     * This text is shown as the order status when orderStatus is 8.
     */
    var cancelPartyStr: String = ""

    var passengerPhone: String = ""

    var passengers: String = ""

    /**
     * 多于一个字时只显示首字加“师傅”
     */
    var driverName: String = ""
        get() = if (field.length > 1) "${field.substring(0, 1)}师傅" else field

    var driverPhone: String? = ""

    var driverPsgMobile: String? = ""

    var plateNo: String? = ""

    var vehicleModelName: String? = ""

    var vehicleCompanyName: String? = ""

    /**
     * 0未支付 1已支付
     */
    var paymentStatus: Int? = 0

    var underTime: String? = ""

    var mileage = 0.0

    var consumingTime: Int = 0

    var useTime: String? = ""

    var startTime: String? = ""

    var endTime: String? = ""

    var orderAmount: Double = 0.0

    var disaccountAmount: Double = 0.0

    var actualPayAmount: Double = 0.0

    var displayTaximeterAmount: Double = 0.0

    var evaluateStatus: Int = 0

    var useType: Int? = 0

    var couponCode = ""

    var getListOfWechatCouponDeductRecordList = arrayListOf<CouponDeductRecord>()

    var orderCenterPayModel = ""

    var orderOtherFeeList = arrayListOf<OrderOtherFeeList>()

    var schedulingName = ""

    var schedulingId = 106

    var costResponse = CostResponse()

    var currentTime = ""

    var runType = 0

    data class CouponDeductRecord(
        val BaseAmount: Double,
        val BusinessRangeCode: String,
        val DiscountAmount: Double,
        val DisplayName: String,
        val Type: Int
    ) : BaseEntity(), Serializable {
    }

    data class OrderOtherFeeList(
        /**
         * 路费
         */
        var tollFee: Double = 0.0,
        var type: Int = 1,
    ) : BaseEntity(), Serializable

    data class CostResponse(
        var upgradePrice: Double = 0.0,
        var subscribeCancelMinute: Int = 0
    ) :
        BaseEntity(), Serializable
}
