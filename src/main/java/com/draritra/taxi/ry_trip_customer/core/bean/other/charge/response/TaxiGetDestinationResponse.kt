/*
 * Holds one destination with its name, address, city and coordinates.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.charge.response

import com.briroria.draritra.lib_common.base.bean.BaseEntity

/**
 * Only lat and lng have defaults (0.0); the other four must be passed.
 */
class TaxiGetDestinationResponse(
    val address: String,
    val city: String,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    val name: String,
    val sort: Int
): BaseEntity()
