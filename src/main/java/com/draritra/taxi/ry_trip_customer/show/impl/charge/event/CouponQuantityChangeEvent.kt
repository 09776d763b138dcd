/*
 * Carries no fields; its type alone tells receivers that coupon quantities changed.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class CouponQuantityChangeEvent : BaseEntity()
