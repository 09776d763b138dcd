/*
 * A BaseEntity subclass with no fields, so a receiver can act only on its type.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.order.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class RefreshOrderEvent : BaseEntity()
