/*
 * Holds one coupon's discount value, discount type code and name, each defaulting to zero or an
 * empty string.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class Items : BaseEntity() {
    /**优惠券折扣*/
    var Discount: Double = 0.0
    /**折扣类型*/
    var Type: Int = 0
    /**优惠券名称*/
    var Name: String = ""
}
