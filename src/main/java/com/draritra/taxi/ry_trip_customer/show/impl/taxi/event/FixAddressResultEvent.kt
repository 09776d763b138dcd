package com.draritra.taxi.ry_trip_customer.show.impl.taxi.event

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Posted once an order's address was changed: type 0 from FixAddressPresenter, 1 from
 * TaxiFixAddressPresenter.
 */
class FixAddressResultEvent(var type: Int) : BaseEntity() {
}
