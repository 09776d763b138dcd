/*
 * Carries the chosen coupon groups; list is a var, so holders of the event can replace it.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charge.event

import com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response.CouponGroups
import com.briroria.draritra.lib_common.base.bean.BaseEntity

import java.util.ArrayList

class SelectCouponResultEvent(var list : ArrayList<CouponGroups>) : BaseEntity()
