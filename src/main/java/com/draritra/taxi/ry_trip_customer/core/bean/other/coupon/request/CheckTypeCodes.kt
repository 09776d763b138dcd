package com.draritra.taxi.ry_trip_customer.core.bean.other.coupon.request

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * One element of a request's CheckTypeCodes list: a coupon type code with its count.
 */
class CheckTypeCodes : BaseEntity() {
    var Count: Int = 0   // 编码校验数量
    var TypeCode: String = ""    // 券类型编码
}
