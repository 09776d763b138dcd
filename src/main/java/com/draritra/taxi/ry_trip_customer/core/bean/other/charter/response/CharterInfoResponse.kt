/*
 * Holds the charter order detail shown to the customer: audit records, renewal state, pricing
 * rule, fee breakdown, rented days and addresses. Nearly every field starts with a default, either
 * zero, an empty string, an empty list or an empty nested object, so a fresh instance reads
 * without null errors. The nested data classes group the pricing rule, discount entries, per-day
 * sub-orders and the fee breakdown. Three values are derived in code rather than stored:
 * orderStatusName, the gearbox label and picURL.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response

import com.draritra.taxi.ry_trip_customer.core.bean.other.internal.response.info.AuditorInfo
import com.draritra.taxi.ry_trip_customer.core.bean.other.taxi.request.OffAddressList
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Title:包车详情
 */
open class CharterInfoResponse : BaseEntity() {

    /**
     * 获取审核列表
     */
    var auditList: ArrayList<AuditorInfo>? = arrayListOf()

    var auditor = ""

    //审核状态
    var auditStatus: Int? = 0

    var carPoolNo = ""

    /**
     * Starts as an instance whose fees are all 0.0, but the type is nullable, so a response can
     * still set it to null.
     */
    var charterFeeDetailParam: CharterFeeDetailParam? = CharterFeeDetailParam()

    //乘车规则多优惠日期数据列表
    var getListOfWechatCouponDeductRecordList: ArrayList<DiscountList>? = arrayListOf()

    //优惠后金额
    var disaccountAmount: Double = 0.0

    //上一期订单金额（续租中）
    var lastOrderAmount: Double? = 0.0

    //上一期订单费用是否付款【0：未支付，1：已支付】
    var lastPaymentStatus: Int? = 0

    /**
     * A single drop-off address string; offAddressList below holds a list of service addresses
     * separately.
     */
    var offAddress: String? = ""

    var onAddress: String? = ""

    //租用天数
    var orderDayList = arrayListOf<OrderDay>()

    //订单状态 订单状态（0-待派单-无、1-派单中-无、2-待派单-有、3-已派单、4-出发去接客、5-抵达等待乘坐、6-再出发行程中、7-已抵达、8-待支付、9、订单取消、10-已支付）
    var orderStatus = -3

    //已支付的订单按用车类型显示状态名称
    var orderStatusName: String? = ""
        get() {
            // Overrides the stored name only when both codes match; a null paymentStatus never
            // equals 1, so it falls through.
            if (orderStatus == 10 && paymentStatus == 1) {
                // For example, status 10 with payment 1 and useType 0 gives "服务完成", while useType
                // 3 or null gives "已支付".
                return if (useType == 0) "服务完成" else "已支付"
            }
            // In every other case the stored value is returned unchanged, including null.
            return field
        }

    var passengerPhone: String? = ""

    var passengers: String? = ""

    //支付状态 1已支付 0未支付
    var paymentStatus: Int? = 0

    /**
     * Unlike auditList, this starts as null, so callers must null-check it before iterating.
     */
    var renewalAuditLogList: ArrayList<AuditorInfo>? = null

    //续租日期
    var renewalDay = 0

    //最近一次续租审核状态 -1表示从未发起过续租，0-审核中，1-审核通过，2-审核拒绝
    var renewalAuditStatus = -1

    var showRenewal = false

    //包车规则
    var rule: Rule? = Rule()

    //包车制度id
    var rulesRefId: String? = ""

    //总金额
    var sumOrderAmount = ""

    //距离结束还有$天
    var underTime: String? = ""
    var autoCancelTime: String? = ""

    /**
     * Nullable Double, so a fractional number of days can be represented.
     */
    var useDays: Double? = 0.0

    var useTime: String? = ""

    //包车类型 用车类型（0-计时用车、1-包天用车、2-包周用车、3-包月用车)
    var useType: Int? = 0

    /**
     * Kept as a string, like sumOrderAmount, while disaccountAmount is a Double, so comparing them
     * needs a conversion.
     */
    var estimateOrderAmount = ""

    /**
     * 服务地址list
     */
    var offAddressList: ArrayList<OffAddressList> = arrayListOf()

    var groupTemplateName = ""

    // 审批通过的人员昵称
    var auditName = ""

    // 审核备注
    var auditRemark = ""

    /**
     * 乘车规则
     */
    data class Rule(
            var fixedPrice: Int? = 0,
            var fullFixedPrice: Int? = 0,
            var fullOverDistancePerKm: Int? = 0,
            var fullOverTimePerMin: Int? = 0,
            var fullServiceDistance: Int? = 0,
            var fullServiceTime: Int? = 0,
            var gearbox: Int? = 0, //变速状况 1-自动变速，0-手动变速
            var id: Int? = 0,
            var isAutoUpgradeFullDay: Int? = 0,
            var organizationId: Int? = 0,
            var organizationName: String? = "",
            var otherFee: Int? = 0,
            var overDistancePerKm: Int? = 0,
            var overTimePerMin: Int? = 0,
            var platformId: Int? = 0,
            var refundRatio: Int? = 0,
            var remark: Any? = Any(),
            var serviceDistance: Int? = 0,
            var serviceTime: Int? = 0,
            var serviceTypeId: Int? = 0,
            var taxiModelShowName: String? = "",
            var taxiTypeId: Int? = 0,
            var taxiTypeName: String? = "",
            var upgradeThreshold: Int? = 0,
            var queenOfDaughterKingdomServiceFee: Double = 0.0,
            var queenOfDaughterKingdomServiceType: Int = 0 //皇女服务计费方式 0:天 1:零时
    ) : BaseEntity() {
        fun getGearboxName(): String {
            // Any value other than 1 maps to the manual label, including 0 and null.
            return if (gearbox != 1) {
                "手动"
            } else {
                "自动"
            }
        }

        /**
         * 图片
         */
        var picURL = ""
            get() = if (NullPointUtils.isEmpty(field)) {
                "null"
            } else {
                // An empty value is returned as the literal string "null". Because picURL is
                // declared in the body, it is left out of the data class equals, hashCode,
                // toString and copy.
                field
            }
    }

    /**
     * 乘车规则多优惠日期数据
     */
    data class DiscountList(
            var Type: Int = 0,
            var DiscountAmount: Double = 0.0,
            var DisplayName: String = ""
    ) : BaseEntity()

    /**
     * One entry per rented day, pairing the date string with that day's sub-order number.
     */
    data class OrderDay(
            //每天日的日期
            var dateStr: String = "",
            //子订单id
            var subOrderNo: String = ""
    ) : BaseEntity()

    /**
     * The fee components are separate Doubles that default to 0.0. No total is computed here; the
     * order total arrives separately as sumOrderAmount.
     */
    data class CharterFeeDetailParam(
            //费用明细
            // 包车费用_基本费用
            var baseFee: Double = 0.0,
            var otherFee: Double = 0.0,
            // 包车费用_升级费用
            var sumUpgradeFee: Double = 0.0,
            // 包车费用_时间费用
            var sumTimePrice: Double = 0.0,
            // 包车费用_时间优惠后费用
            var disSumTimePrice: Double = 0.0,
            // 包车费用_里程费用
            var sumRangePrice: Double = 0.0,
            // 包车费用_附加费
            var sumAdditionalFee: Double = 0.0,
            // 包车费用_皇女服务费用
            var queenOfDaughterKingdomServiceFee: Double = 0.0,
            // 包车费用_皇女服务计费天
            var queenOfDaughterKingdomServiceDay: Double = 0.0,
            // 包车费用_皇女服务计费类型
            var queenOfDaughterKingdomServiceType: Int = 0,
            // 包车费用_夜间费
            var sumNightFee: Double = 0.0
    ) : BaseEntity()
}
