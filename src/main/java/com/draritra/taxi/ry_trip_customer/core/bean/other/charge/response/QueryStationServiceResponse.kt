/*
 * One station service option with an id, a name and an isSelect flag that defaults to false.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class QueryStationServiceResponse(
    var seviceId: String = "",
    var serviceName: String = "",
    var isSelect: Boolean = false
): BaseEntity()
