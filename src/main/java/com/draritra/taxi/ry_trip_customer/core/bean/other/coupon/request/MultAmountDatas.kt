/*
 * One amount with its index, an element of the multAmountDatas list.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class MultAmountDatas : BaseEntity() {
    var Amount: Double = 0.0    // 代金券面额
    var Index: Int = 0    // 下标
}
