package com.draritra.taxi.ry_trip_customer.show.impl.taxi.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Closes the cancel-reason page; type tells who closed it.
 */
class CloseOrderCancelEvent(var type: Int) : BaseEntity() {
}
