/*
 * Immutable coupon deduction line holding base and discount amounts; as a data class it compares
 * by value, and it is Serializable.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.official.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity
import java.io.Serializable

data class CouponDeductRecord(
    /** 基础金额*/
    val BaseAmount: Double,
    /** 业务范围编号*/
    val BusinessRangeCode: String,
    /** 优惠金额*/
    val DiscountAmount: Double,
    /** 展示名称*/
    val DisplayName: String,
    /** 类型*/
    val Type: Int
) : BaseEntity(), Serializable
