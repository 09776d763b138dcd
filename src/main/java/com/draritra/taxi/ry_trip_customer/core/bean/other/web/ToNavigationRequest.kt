/*
 * A place name with its latitude and longitude, each coordinate defaulting to 0.0.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.web

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ToNavigationRequest : BaseEntity() {
    var name: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
