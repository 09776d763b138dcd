/*
 * Asks for usable coupon type groups, sending a useScope of "3" by default, sort settings and a
 * list of order items.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.request

import com.google.gson.annotations.SerializedName
import com.draritra.taxi.ry_trip_customer.core.bean.BaseJsonRequest
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class GetGroupListOfUsableCouponTypeRequest(
        val useScope: String = "3",
        var items: ArrayList<Items> = ArrayList(),
        @SerializedName("OrderByType")
        var orderByType: Int = 0,
        @SerializedName("SequenceType")
        var sequenceType: Int = 0,
) : BaseJsonRequest() {
    class Items : BaseEntity() {
        var amount: Double = 0.0
        var index: Int = 0
            /**
             * The setter is private, so code outside Items cannot change index from 0.
             */
            private set
        var businessRangeCode: String = "Charge"
        var orderNo: String = ""

    }
}
