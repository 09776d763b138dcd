/*
 * Event entity that carries a single non-null CarListRequest, given to its constructor and
 * replaceable afterwards through the var.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter.event

import com.draritra.taxi.ry_trip_customer.core.bean.other.charter.request.CarListRequest
import com.briroria.draritra.lib_common.base.bean.BaseEntity

class QueryCarListEvent : BaseEntity {
    var carListRequest: CarListRequest

    constructor(carListRequest: CarListRequest) {
        this.carListRequest = carListRequest
    }
}
