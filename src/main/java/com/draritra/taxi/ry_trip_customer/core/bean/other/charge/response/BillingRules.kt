/*
 * Holds one pricing time slot: its id, start and end times, whether it is the current slot, and
 * seven price strings. Each price property stores whatever is assigned but passes it through
 * keepTwoDecimal2string on every read, so callers never see the raw backing value.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import app.link.DisplayUtils.keepTwoDecimal2string
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class BillingRules(
    /**
     * 计价规则id
     */
    var id: Int = 0,

    /**
     * 计价规则开始时间
     */
    var startTime: String = "",

    /**
     * 计价规则结束时间
     */
    var endTime: String = "",

    /**
     * 是否为当前时间
     */
    var isCurrentTime: Boolean = false
) : BaseEntity() {
    /**
     * Formatting runs on each get rather than on set, so a value that is read and written back is
     * formatted again on the next read.
     */
    var elecPrice: String = ""
        /**
         * 电费单价
         */
        get() = keepTwoDecimal2string(field)

    var servicePrice: String = ""
        /**
         * 服务费单价
         */
        get() = keepTwoDecimal2string(field)

    var discountElecPrice: String = ""
        /**
         * 惠享电费单价
         */
        get() = keepTwoDecimal2string(field)

    var discountServicePrice: String = ""
        /**
         * 惠享服务费单价
         */
        get() = keepTwoDecimal2string(field)

    var discountValue: String = ""
        /**
         * 折扣
         */
        get() = keepTwoDecimal2string(field)

    var totalPrice: String = ""
        /**
         * 合计单价(未惠享)
         */
        get() = keepTwoDecimal2string(field)

    var discountTotalPrice: String = ""
        /**
         * 合计单价(已惠享)
         */
        get() = keepTwoDecimal2string(field)
}
