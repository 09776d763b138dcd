/*
 * Holds the details of a booked order as returned by the server, with a nested fee breakdown and a
 * list of extra-fee entries. Plain mutable fields with defaults carry the payload. Two computed
 * getters derive values from other fields: a status text from orderStatus, paymentStatus and
 * cancelPartyStr, and a wait time from runType and costResponse. Both getters read those fields on
 * every access, so their results follow whatever the fields hold at that moment.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.online.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * @Description  : 预定单详情信息
 */
class OnlineOrderInfoResponse : BaseEntity() {

    /**
     * Fee and pricing-rule breakdown of the order; paymentOrderType defaults to 1, while the other
     * fields default to zero or empty.
     */
    data class CostResponse(
        var estimateWaitTimeToMin: Int = 0,
        var exceptMin: Int? = 0,
        var forbidCancelTime: Int? = 0,
        var id: String? = "",
        var initialMile: Int = 0,
        var initialMinute: Int = 0,
        var initialPrice: Double = 0.0,
        var leasesCompanyId: String? = "",
        var leasesCompanyName: String? = "",
        var managerPhone: String? = "",
        var mileage: Int = 0,
        var operatingMode: Int? = 0,
        var orderAmount: Int? = 0,
        var otherPrice: Double = 0.0,
        var paymentOrderType: Int = 1,
        var platformId: Int? = 0,
        var priceScope: Int? = 0,
        var rangePrice: Double? = 0.0,
        var ruleMode: Int? = 0,
        var serviceEndTime: String? = "",
        var serviceStartTime: String? = "",
        var specialTimeMin: Int? = 0,
        var startAppointmentTime: Int? = 0,
        var startTypeMatch: Int? = 0,
        var sumInitialMinute: Int? = 0,
        var sumRangePrice: Double = 0.0,
        var sumTimePrice: Double = 0.0,
        var surchargePrice: Double = 0.0,
        var timePrice: Double = 0.0,
        var upgradePrice: Double = 0.0,
        var userTimeMin: Int = 0,
        var vehicleModelId: Int = 0
    ): BaseEntity()

    /**
     * One extra-fee entry of the order; type defaults to 1 when the payload omits it.
     */
    data class OrderOtherFeeList(
        var tollFee: Double = 0.0,
        var type: Int = 1
    ) : BaseEntity()

    var auditList: Any? = Any() //审核记录
    var auditStatus: Int? = 0
    var orderNo: String = "" //订单号
    var thirdOrderId: String = "" //三方网约单号
    var onAddress: String? = "" //上车地址
    var offAddressList: ArrayList<OffAddressList> = ArrayList() //下车地址
    var offAddress: String? = ""
    /**
     * The default of -3 matches the "below 2" branch of orderStatusName, so an order whose status
     * was never filled shows as waiting for acceptance.
     */
    var orderStatus: Int = -3 //订单状态:0:待接单;2:待出发;3:已出发;4:已到达;5:已上车;6:行程中;7:申请结束行程;10:订单完成;
    //自定义
    var orderStatusName: String? = ""
        get() {
            // Branches are tried in order and the first match wins. Status 10 with paymentStatus 1
            // gives the paid text; status 10 with paymentStatus 0 gives the to-pay text. Status 8
            // is checked before the range tests, so an unpaid 8 shows cancelPartyStr rather than
            // to-pay. Status 12, or 9 with paymentStatus 1, falls through to the stored field
            // value.
            return when {
                orderStatus == 10 && paymentStatus == 1 -> "已支付"
                orderStatus == 8 -> cancelPartyStr

                orderStatus < 2 -> "等待应单"
                orderStatus == 2 -> "已接单"
                orderStatus < 5 -> "前往上车地点"
                orderStatus <= 7 -> "行程中"
                orderStatus <= 11 && paymentStatus == 0 -> "待支付"

                else -> field

            }
        }

    val waitMin: Int
        get() {
            // runType 0 always yields 1 minute; any other run type uses the estimate in
            // costResponse, which is 0 when unset.
            return if (runType == 0) 1 else costResponse.estimateWaitTimeToMin
        }

    var passengerPhone: String? = "" //乘车人电话
    var passengers: String? = "" //乘车人

    //司机信息
    var driverName: String? = "" //司机姓名
    var driverPhone: String? = "" //司机电话
    var plateNo: String? = "" //车牌号
    var vehicleModelName: String? = ""  //车辆车型名称

    //租赁公司
    var leasesCompanyId: String = "" //租赁公司指定id
    var leasesCompanyName: String? = ""
    var underTime: String? = "" //下单时间
    var useTime: String? = "" //用车时间
    var useType: Int? = 0 //用车类型;useType:用车类型;1:实时用车;2:预约用车;4:接机;5:送机
    var runType: Int = 0 //0:平台实时单;1:指令单;2:企业预估单;
    var mileage: Double = 0.0
    var consumingTime: Int = 0
    var costResponse: CostResponse = CostResponse() //费用明细
    var dispatchPhone: String? = ""
    var cancelPartyStr: String? = ""
    var orderOtherFeeList: ArrayList<OrderOtherFeeList> = ArrayList()  //其他费用

    /**
     * 详情状态
     */

    var invoiceStatus: Int = 0 //发票状态
    var evaluateStatus: Int = 0 //是评价状态
    var paymentStatus: Int = 0 //是否支付，判断是否需要跳转支付页面;paymentStatus:支付状态;0:待支付;1:已支付;
    var orderAmount: Double = 0.0  //订单金额
    var actualPayAmount: Double = 0.0  //实际支付金额
    var offAddrLat: Double = 0.0
    var offAddrLng: Double = 0.0
    var onAddrLat: Double = 0.0
    var onAddrLng: Double = 0.0

}
