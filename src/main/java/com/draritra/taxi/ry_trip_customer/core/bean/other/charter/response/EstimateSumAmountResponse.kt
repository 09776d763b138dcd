package com.draritra.taxi.ry_trip_customer.core.bean.other.charter.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * 包车预估的详细信息
 * @property sumEstimateFee Double
 * @property bridgeCost Double
 * @property sumFixedPrice Double
 * @property sumHolidayFixedPrice Double
 * @property sumFixedPriceCount Int
 * @property sumHolidayFixedPriceCount Int
 * @property sumRangePrice Double
 * @property sumOtherFee Double
 * @property sumHolidayOtherFee Double
 * @property sumQueenOfDaughterKingdomServiceFee Double // 女儿国服务费
 * @property sumHolidayQueenOfDaughterKingdomServiceFee Double // 假日女儿国服务费
 * @property sumQueenOfDaughterKingdomServiceCount Int // 女儿国服务费次数
 * @property sumHolidayQueenOfDaughterKingdomServiceCount Int // 假日女儿国服务费次数
 */
class EstimateSumAmountResponse : BaseEntity() {
    /**
     * Amounts default to 0.0 and counts to 0, so a missing key adds nothing to a total.
     */
    var sumEstimateFee: Double = 0.toDouble()
    var bridgeCost: Double = 0.toDouble()
    var sumFixedPrice: Double = 0.toDouble()
    /**
     * Each fee has a regular sum, a holiday sum and matching count fields. Keep these pairs in
     * step when adding a fee.
     */
    var sumHolidayFixedPrice: Double = 0.toDouble()
    var sumFixedPriceCount: Int = 0
    var sumHolidayFixedPriceCount: Int = 0
    var sumRangePrice: Double = 0.toDouble()
    var sumOtherFee: Double = 0.toDouble()
    var sumHolidayOtherFee: Double = 0.toDouble()
    var sumQueenOfDaughterKingdomServiceFee: Double = 0.toDouble()
    var sumHolidayQueenOfDaughterKingdomServiceFee: Double = 0.toDouble()
    var sumQueenOfDaughterKingdomServiceCount: Int = 0
    var sumHolidayQueenOfDaughterKingdomServiceCount: Int = 0
}
