/*
 * Mutable event holding a cancellation type code, a class name and an optional reason.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class OrderCancelReasonEvent(var type: Int, var className: String?, var reason: String?) : BaseEntity() {
}
