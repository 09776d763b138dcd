/*
 * Holds one charge detail line's amounts and its start and end timestamps.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import app.link.DisplayUtils.keepTwoDecimal2string
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ChargeDetails(
    /**
     * 充电电量(结束总电量-开始总电量)(结算时显示)
     */
    var detailPower: String = "",
    /**
     * 电费(结算时显示)
     */
    var detailElecMoney: String = "",
    /**
     * 充电总金额(结算时显示)
     */
    var totalWithoutDiscount: String = "",
    /**
     * 详单开始时间
     */
    var detailSartTime: String = "",
    /**
     * 详单结束时间
     */
    var detailEndTime: String = "",

    ) : BaseEntity() {

    var timeRange: String = ""
        //拼接详单时间
        get() {
            var s = ""
            try {
                // Recomputed on every read: each timestamp is split on spaces and the first five
                // characters of its second part are taken, so time parts 08:30:15 and 09:05:00
                // give 08:30-09:05.
                val substring: String = detailSartTime.split(" ")[1].substring(0, 5)
                val endTime: String = detailEndTime.split(" ")[1].substring(0, 5)
                s = "$substring-$endTime"
            } catch (e: Exception) {}
            field = s
            return field
        }

    var elecPrice: String = ""
        get() = keepTwoDecimal2string(field)

    var sumPrice: String = ""
        get() = keepTwoDecimal2string(field)
}
