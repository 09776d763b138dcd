/*
 * Holds an id and a path that both start as null, plus a numeric mini program type that starts at
 * zero.
 */
package com.draritra.taxi.ry_trip_customer.core.bean.other.web

import com.briroria.draritra.lib_common.base.bean.BaseEntity

class ToMiniProgramRequest : BaseEntity() {
    var id: String? = null
    var miniProgramType: Int = 0
    var path: String? = null
}
