/*
 * Holds charter fee details: fee sums as Doubles, and rule values as strings whose getters append
 * a unit on every read, so the backing field keeps only the raw value. A nested instance of the
 * same type carries the holiday rules, and remark reads a placeholder when blank.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class DetailsByIdResponse : BaseEntity() {
    var bridgeCost: Double = 0.toDouble()
    var disaccountAmount: Double = 0.toDouble()
    var otherFee: Double = 0.toDouble()
    var sumAdditionalFee: Double = 0.toDouble()
    var sumFixedPrice: Double = 0.toDouble()
    var sumOtherFee: Double = 0.toDouble()
    var sumRangePrice: Double = 0.toDouble()
    var sumTimePrice: Double = 0.toDouble()
    var sumUpgradeFee: Double = 0.toDouble()
    /**
     * A stored "300" reads as "300元/天（次）", and an empty value reads as the unit alone; reading a
     * value and assigning it back appends the unit a second time.
     */
    var fixedPrice: String = ""
        get() = field.plus("元/天（次）")
    var serviceTime: String = ""
        get() = field.plus("分钟")
    var serviceDistance: String = ""
        get() = field.plus("公里")
    var overTimePerMin: String = ""
        get() = field.plus("元/分钟")
    var overDistancePerKm: String = ""
        get() = field.plus("元/公里")
    var upgradeThreshold: String = ""
        get() = field.plus("分钟")
    /**
     * Same type nested, so holiday values get the same unit suffixes when read.
     */
    var ruleHolidayDetails: DetailsByIdResponse? = null
    var isAutoUpgradeFullDay: Int = 0
    var fullFixedPrice: String = ""
        get() = field.plus("元/天（次）")
    var fullServiceTime: String = ""
        get() = field.plus("分钟")
    var fullServiceDistance: String = ""
        get() = field.plus("公里")
    var fullOverTimePerMin: String = ""
        get() = field.plus("元/分钟")
    var fullOverDistancePerKm: String = ""
        get() = field.plus("元/公里")
    /**
     * Null or empty reads as 无, so this getter never returns null.
     */
    var remark: String? = ""
        get() {
            return if (field.isNullOrEmpty()) "无" else field
        }
    var refundRatio: String = ""
        get() = field.plus("%")
    var sumEstimateOrderAmount: String = ""
    var orderStatus: Int = -3
    var queenOfDaughterKingdomServiceType: Int = 0
    var queenOfDaughterKingdomServiceRemark: String = ""  // 女儿国服务备注
    var queenOfDaughterKingdomServiceFee: Double = 0.toDouble() // 女儿国服务费
}
